// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	/** Set by the server as it loads the plug-in. */
	public PluginDescriptionFile description;

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(Bukkit.getServer().plugin);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
