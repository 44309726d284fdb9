// Stand-in for the Bukkit server API, not the real one: an entity with health and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity
{
	private double health = 20;
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public LivingEntity(EntityType type, Location location)
	{
		super(type, location);
	}

	public double getHealth()
	{
		return health;
	}

	public void damage(double amount, Entity source)
	{
		health -= amount;
	}

	public boolean addPotionEffect(PotionEffect effect)
	{
		return effects.add(effect);
	}

	public List<PotionEffect> getActivePotionEffects()
	{
		return effects;
	}
}
