// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

/** A player keeps what is done to it, so that the console can show it. */
public class Player extends CommandSender {

	private final String name;
	private final Set<String> permissions = new LinkedHashSet<String>();
	protected GameMode gameMode = GameMode.SURVIVAL;
	protected int level;
	protected float exp;
	protected final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	protected Scoreboard scoreboard;
	protected final Set<Player> hidden = new LinkedHashSet<Player>();

	public Player(String name, List<String> permissions) {
		this.name = name;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		// Unlike the real server, which sends the text to the player's client, this prints it to
		// standard output behind the player's name in brackets.
		System.out.println("[" + name + "] " + message);
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}
}
