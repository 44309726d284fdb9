// Stand-in for the Bukkit server API, not the real one: a colour for leather armour.
package org.bukkit;

public final class Color
{
	public static final Color BLACK = new Color(0x000000);
	public static final Color GRAY = new Color(0x808080);

	private final int rgb;

	private Color(int rgb)
	{
		this.rgb = rgb;
	}

	public int asRGB()
	{
		return rgb;
	}
}
