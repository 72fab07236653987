// Stand-in of the Minecraft 1.8 server for building and trying the plug-in (stubs/): not the server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Time passes only through tick; a task runs on the first tick at or after the one it is due. */
public class BukkitScheduler {

	private static class Task {
		final Runnable task;
		final long period;
		long due;

		Task(Runnable task, long due, long period) {
			this.task = task;
			this.due = due;
			this.period = period;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	private long now;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, now + delay, 0));
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, now + delay, period));
	}

	/** Lets ticks pass, 20 a second. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.due <= now) {
					if (task.period > 0) {
						task.due = now + task.period;
					} else {
						tasks.remove(task);
					}
					task.task.run();
				}
			}
		}
	}
}
