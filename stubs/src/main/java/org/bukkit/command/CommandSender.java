// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.command;

/** The console: what it is sent is printed as it is. */
public class CommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
