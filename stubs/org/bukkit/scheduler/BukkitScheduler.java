// Stand-in for the Bukkit server API, not the real one: queues tasks by delay and period; tick() runs the due ones in
// the order they were queued, on the calling thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long currentTick;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
	{
		tasks.add(new BukkitTask(task, currentTick + delay, 0));
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		BukkitTask queued = new BukkitTask(task, currentTick + delay, period);
		tasks.add(queued);
		return queued;
	}

	public void tick()
	{
		currentTick++;
		for (BukkitTask task : new ArrayList<BukkitTask>(tasks))
		{
			if (!task.isCancelled() && task.nextRun <= currentTick)
			{
				task.runnable.run();
				task.nextRun += task.period;
				if (task.period == 0)
				{
					task.cancel();
				}
			}
		}
		for (int i = tasks.size() - 1; i >= 0; i--)
		{
			if (tasks.get(i).isCancelled())
			{
				tasks.remove(i);
			}
		}
	}
}
