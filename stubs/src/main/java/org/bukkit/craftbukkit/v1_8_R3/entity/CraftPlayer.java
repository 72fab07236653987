// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, List<String> permissions) {
		super(name, permissions);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Prints what the player's screen shows of its state, the sidebar from its highest score down. */
	public void look() {
		List<String> names = new ArrayList<String>();
		for (Player player : hidden) {
			names.add(player.getName());
		}
		System.out.println(getName() + ": " + gameMode + ", level " + level + ", exp " + exp + ", effects " + effects + ", cannot see " + names);
		Objective sidebar = scoreboard == null ? null : scoreboard.slots.get(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			System.out.println(getName() + " sidebar: " + sidebar.displayName);
			List<Map.Entry<String, Integer>> lines = new ArrayList<Map.Entry<String, Integer>>(sidebar.scores.entrySet());
			lines.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
			for (Map.Entry<String, Integer> line : lines) {
				System.out.println("  " + line.getKey() + " " + line.getValue());
			}
		}
	}
}
