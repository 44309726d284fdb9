// Stand-in for the Bukkit server API, not the real one: a player known by name, used as a scoreboard entry.
package org.bukkit;

public class OfflinePlayer
{
	private final String name;

	public OfflinePlayer(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
