/*
 * Toggles vanish, when called without arguments, for a player holding Lobbyzusatz.v. The static
 * vanished list records who is hidden. Joining it hides the player from every online player
 * lacking Lobbyzusatz.v.see; leaving it shows the player to all online players again. Calls with
 * arguments do nothing.
 */
package de.Daldafen.all;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class v implements CommandExecutor {

	/**
	 * Membership decides which branch a toggle takes.
	 */
	public static List<Player> vanished = new ArrayList<Player>();

	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (!(cs instanceof Player)) {
			return true;
		}
		Player p = (Player) cs;

		if (p.hasPermission("Lobbyzusatz.v")) {
			if (args.length == 0) {
				if (vanished.contains(p)) {
					vanished.remove(p);
					
					String vsee = Utils.getString("vanish.see");
					vsee = vsee.replace("[Player]", p.getName());
					// Both messages support the [Player], [Online] and [MaxPlayer] placeholders,
					// filled with the current server counts.
					vsee = vsee.replace("[Online]", Bukkit.getOnlinePlayers().size() + "");
					vsee = vsee.replace("[MaxPlayer]", Bukkit.getMaxPlayers() + "");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', vsee));

					for (Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(p);
					}
				} else {
					vanished.add(p);
					
					String vnosee = Utils.getString("vanish.nosee");
					vnosee = vnosee.replace("[Player]", p.getName());
					vnosee = vnosee.replace("[Online]", Bukkit.getOnlinePlayers().size() + "");
					vnosee = vnosee.replace("[MaxPlayer]", Bukkit.getMaxPlayers() + "");
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', vnosee));
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (!(all.hasPermission("Lobbyzusatz.v.see"))) {
							all.hidePlayer(p);
						}
					}
				}
			}
		} else {
			// NO_PERM is the cached, prefixed text from Utils, set when the config was saved.
			p.sendMessage(Utils.NO_PERM);
		}
		return true;
	}

}
