// Stand-in for the Bukkit API: repeating tasks that run as the server's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	long tick;
	int lastId;
	public final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] { tick + delay, period, ++lastId });
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.values().removeIf(times -> times[2] == id);
	}

	/**
	 * Stands in for the server's own tick loop; tasks run only when a caller advances ticks here.
	 */
	public void tick(int count) {
		for (int i = 0; i < count; i++, tick++) {
			for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
				if (task.getValue()[0] <= tick) {
					task.getValue()[0] += task.getValue()[1];
					task.getKey().run();
				}
			}
		}
	}
}
