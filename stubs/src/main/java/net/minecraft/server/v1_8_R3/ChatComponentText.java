// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText {

	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
