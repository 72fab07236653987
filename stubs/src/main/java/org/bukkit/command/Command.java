// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
