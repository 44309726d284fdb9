// Stand-in for the Bukkit server API, not the real one: an entity in a world, with a location, velocity and fall distance.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity
{
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector();
	private float fallDistance;

	public Entity(EntityType type, Location location)
	{
		this.type = type;
		this.location = location.clone();
		location.getWorld().getEntities().add(this);
	}

	public EntityType getType()
	{
		return type;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public Location getLocation()
	{
		return location.clone();
	}

	public void teleport(Location to)
	{
		location = to.clone();
	}

	public Vector getVelocity()
	{
		return velocity.clone();
	}

	public void setVelocity(Vector velocity)
	{
		this.velocity = velocity.clone();
	}

	public float getFallDistance()
	{
		return fallDistance;
	}

	public void setFallDistance(float fallDistance)
	{
		this.fallDistance = fallDistance;
	}

	/** The other entities of the world in a box reaching x, y and z from this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z)
	{
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity other : getWorld().getEntities())
		{
			Location at = other.location;
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z)
			{
				nearby.add(other);
			}
		}
		return nearby;
	}

	public void remove()
	{
		getWorld().getEntities().remove(this);
	}
}
