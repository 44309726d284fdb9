// Stand-in for the Bukkit server API, not the real one: the kinds of entity the plug-in checks.
package org.bukkit.entity;

public enum EntityType
{
	PLAYER,
	ARROW
}
