// Stand-in for the Bukkit server API, not the real one: an enchantment.
package org.bukkit.enchantments;

public enum Enchantment
{
	DURABILITY
}
