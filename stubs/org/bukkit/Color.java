// Stand-in for the Bukkit server API, not the real one: a colour for leather armour.
package org.bukkit;

public final class Color
{
	public static final Color BLACK = new Color();
	public static final Color GRAY = new Color();

	private Color()
	{
	}
}
