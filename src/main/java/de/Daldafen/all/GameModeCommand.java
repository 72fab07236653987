/*
 * Handles the gm command for players: one numeric argument picks a game mode, each mode needs its
 * own permission on top of the general one, and the player then gets a configured message with
 * [Player], [Online] and [MaxPlayer] filled in and & colour codes translated. The method returns
 * false only when that argument is not a number.
 */
package de.Daldafen.all;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameModeCommand implements CommandExecutor {

	public void onEnable() {

	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// Only players pass; a console sender gets no reply and the method still returns true.
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (command.getName().equalsIgnoreCase("gm")) {
				if (p.hasPermission("Lobbyzusatz.gmuse")) {
					// With zero or two or more arguments nothing is sent and true is returned, so
					// no usage text appears.
					if (args.length < 2) {

						if (args.length == 1) {
							// 0 is survival, 1 creative, 2 adventure and 3 spectator. Any other
							// number matches no case and nothing happens; a word that is no number
							// gets the usage text from plugin.yml.
							int mode;
							try {
								mode = Integer.parseInt(args[0]);
							} catch (NumberFormatException ex) {
								return false;
							}
							switch (mode) {

							// SURVIVAL

							case 0:
								if (p.hasPermission("Lobbyzusatz.gm0")) {
									p.setGameMode(GameMode.SURVIVAL);
									// Example: with gm.0 set to "&a[Player] ist jetzt im Survival"
									// and a player named Alex, the message becomes a green "Alex
									// ist jetzt im Survival".
									String gm0 = Utils.getString("gm.0");
									gm0 = gm0.replace("[Player]", p.getName());
									gm0 = gm0.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
									gm0 = gm0.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', gm0));
								} else {
									// Without the per-mode permission the game mode stays
									// unchanged.
									p.sendMessage(Utils.NO_PERM);
								}
								break;

							case 1:
								if (p.hasPermission("Lobbyzusatz.gm1")) {
									p.setGameMode(GameMode.CREATIVE);
									String gm1 = Utils.getString("gm.1");
									gm1 = gm1.replace("[Player]", p.getName());
									gm1 = gm1.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
									gm1 = gm1.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', gm1));
								} else {
									p.sendMessage(Utils.NO_PERM);
								}
								break;
							case 2:
								if (p.hasPermission("Lobbyzusatz.gm2")) {
									p.setGameMode(GameMode.ADVENTURE);
									String gm2 = Utils.getString("gm.2");
									gm2 = gm2.replace("[Player]", p.getName());
									gm2 = gm2.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
									gm2 = gm2.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', gm2));
								} else {
									p.sendMessage(Utils.NO_PERM);
								}
								break;
							case 3:
								if (p.hasPermission("Lobbyzusatz.gm3")) {
									p.setGameMode(GameMode.SPECTATOR);
									String gm3 = Utils.getString("gm.3");
									gm3 = gm3.replace("[Player]", p.getName());
									gm3 = gm3.replace("[Online]", ""+Bukkit.getOnlinePlayers().size());
									gm3 = gm3.replace("[MaxPlayer]", ""+Bukkit.getMaxPlayers());
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', gm3));
								} else {
									p.sendMessage(Utils.NO_PERM);
								}
								break;
							
							}
						}
					}
				}else {
					// Reached when the general gm permission is missing, whatever arguments were
					// given.
					p.sendMessage(Utils.NO_PERM);
				}
			}
		}
		return true;
	}

}
