package Actionbar;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Action bar for v1_8_R3 servers: the text goes to the player as a chat packet of type 2 through
 * the server's connection to that player.
 */
public class v1_8_R3 {

	public static void sendActionBar(Player p, String text) {
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(text), (byte) 2));
	}

}
