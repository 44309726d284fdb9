// Stand-in for the Bukkit server API, not the real one: a potion effect's type.
package org.bukkit.potion;

public enum PotionEffectType
{
	SLOW
}
