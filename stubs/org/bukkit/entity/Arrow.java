// Stand-in for the Bukkit server API, not the real one: an arrow.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity
{
	private boolean bounce;

	public Arrow(Location location)
	{
		super(EntityType.ARROW, location);
	}

	public boolean doesBounce()
	{
		return bounce;
	}

	public void setBounce(boolean doesBounce)
	{
		bounce = doesBounce;
	}
}
