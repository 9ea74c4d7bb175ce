// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BukkitRunnable implements Runnable {
	private static final List<BukkitRunnable> tasks = new CopyOnWriteArrayList<>();
	private long wait, period;
	public void runTaskTimer(org.bukkit.plugin.java.JavaPlugin plugin, long delay, long period) { wait = delay; this.period = period; tasks.add(this); }
	/**
	 * Cancelling an unscheduled task does nothing here; Bukkit throws IllegalStateException.
	 */
	public void cancel() { tasks.remove(this); }
	public static void tick() {
		for(BukkitRunnable task : tasks)
			if(task.wait-- <= 0) { task.wait = task.period - 1; task.run(); }
	}
}
