// Stand-in for the Bukkit server API, not the real one: a player's armour slots, null when empty.
package org.bukkit.inventory;

public class PlayerInventory
{
	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;

	public ItemStack getHelmet()
	{
		return helmet;
	}

	public void setHelmet(ItemStack item)
	{
		helmet = item;
	}

	public ItemStack getChestplate()
	{
		return chestplate;
	}

	public void setChestplate(ItemStack item)
	{
		chestplate = item;
	}

	public ItemStack getLeggings()
	{
		return leggings;
	}

	public void setLeggings(ItemStack item)
	{
		leggings = item;
	}

	public ItemStack getBoots()
	{
		return boots;
	}

	public void setBoots(ItemStack item)
	{
		boots = item;
	}
}
