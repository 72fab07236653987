// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.scoreboard;

import java.util.Map;
import java.util.TreeMap;

public class Objective {

	private final Scoreboard board;
	public String displayName;
	/** Each entry's text and its score. */
	public final Map<String, Integer> scores = new TreeMap<String, Integer>();

	Objective(Scoreboard board) {
		this.board = board;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.slots.put(slot, this);
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}
}
