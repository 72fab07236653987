// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
