// Stand-in for the Bukkit server API, not the real one: a scheduled task; once cancelled it does not run again.
package org.bukkit.scheduler;

public class BukkitTask
{
	final Runnable runnable;
	final long period;
	long nextRun;
	private boolean cancelled;

	BukkitTask(Runnable runnable, long nextRun, long period)
	{
		this.runnable = runnable;
		this.nextRun = nextRun;
		this.period = period;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void cancel()
	{
		cancelled = true;
	}
}
