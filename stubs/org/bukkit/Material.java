// Stand-in for the Bukkit server API, not the real one: the materials the plug-in and its tests use.
package org.bukkit;

public enum Material
{
	AIR,
	STONE,
	GLASS,
	TNT,
	LEATHER,
	EMERALD,
	IRON_INGOT,
	STRING,
	STICK,
	BLAZE_POWDER,
	NETHER_STAR,
	WOOD_PICKAXE,
	LEATHER_HELMET,
	LEATHER_CHESTPLATE,
	LEATHER_LEGGINGS,
	LEATHER_BOOTS
}
