// Stand-in for the Bukkit server API, not the real one: a colour prints as the section sign and its code.
package org.bukkit;

public enum ChatColor
{
	GREEN('a'),
	RED('c'),
	WHITE('f');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
