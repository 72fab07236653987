// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** Hands every call on to the running server. */
public final class Bukkit {

	public static CraftServer server;

	public static CraftServer getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players;
	}

	public static int getMaxPlayers() {
		return server.maxPlayers;
	}

	/** The online player of that name in any case, else null. */
	public static Player getPlayer(String name) {
		for (Player p : server.players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}
}
