// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.command;

/**
 * A command from plugin.yml. Without an executor, or when the executor answers false, the
 * sender gets its usage text, with <command> replaced by the label used.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;
	private final String usage;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor != null && executor.onCommand(sender, this, label, args);
		if (!success) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}
}
