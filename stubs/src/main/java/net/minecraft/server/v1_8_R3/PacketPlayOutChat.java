// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {

	final ChatComponentText component;
	final byte type;

	public PacketPlayOutChat(ChatComponentText component, byte type) {
		this.component = component;
		this.type = type;
	}
}
