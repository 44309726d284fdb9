// Stand-in for the Bukkit server API, not the real one: an event the server delivers; the cancel flag stands in for Cancellable.
package org.bukkit.event;

public abstract class Event
{
	private boolean cancelled;

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}
