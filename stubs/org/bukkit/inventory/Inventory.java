// Stand-in for the Bukkit server API, not the real one: an inventory with a title and its slots.
package org.bukkit.inventory;

public class Inventory
{
	private final String title;
	private final ItemStack[] contents;

	public Inventory(int size, String title)
	{
		this.title = title;
		contents = new ItemStack[size];
	}

	public String getTitle()
	{
		return title;
	}

	public int getSize()
	{
		return contents.length;
	}

	public ItemStack getItem(int slot)
	{
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item)
	{
		contents[slot] = item;
	}
}
