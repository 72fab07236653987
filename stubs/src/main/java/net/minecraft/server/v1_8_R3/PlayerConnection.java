// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** Shows what it is sent: type 2 of a chat packet is the action bar. */
public class PlayerConnection {

	private final CraftPlayer player;

	PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(PacketPlayOutChat packet) {
		if (packet.type == 2) {
			System.out.println("[" + player.getName() + " action bar] " + packet.component.getText());
		} else {
			player.sendMessage(packet.component.getText());
		}
	}
}
