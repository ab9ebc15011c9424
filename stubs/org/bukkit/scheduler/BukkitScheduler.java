// Stand-in van de Bukkit API (stubs/, niet in de jar): taken op de hoofdthread van de server, 20 ticks per seconde.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();

	private static class Task {
		Runnable runnable;
		long next;
		long period;
	}

	/** De taak loopt na delay ticks en daarna elke period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		// Ticks become wall-clock time at 50 ms each, whereas Bukkit counts server ticks.
		task.next = System.currentTimeMillis() + delay * 50;
		task.period = period * 50;
		tasks.add(task);
		return tasks.size();
	}

	/** Draait de taken die aan de beurt zijn; geeft het aantal milliseconden tot de volgende. */
	public long runDueTasks() {
		long wait = Long.MAX_VALUE;
		for (Task task : tasks) {
			if (task.next <= System.currentTimeMillis()) {
				task.runnable.run();
				task.next = System.currentTimeMillis() + task.period;
			}
			wait = Math.min(wait, task.next - System.currentTimeMillis());
		}
		return Math.max(wait, 0);
	}
}
