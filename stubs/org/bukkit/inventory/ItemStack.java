// Stand-in for the Bukkit server API, not the real one: a stack of items with meta and enchantments.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private ItemMeta meta;
	private final Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack)
	{
		this(stack.type, stack.amount);
		meta = stack.meta;
		enchantments.putAll(stack.enchantments);
	}

	public Material getType()
	{
		return type;
	}

	/** A copy, a LeatherArmorMeta for leather armour; changes count once given to setItemMeta. */
	public ItemMeta getItemMeta()
	{
		if (meta == null)
		{
			return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
		}
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta)
	{
		meta = itemMeta.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level)
	{
		enchantments.put(enchantment, level);
	}

	public int getEnchantmentLevel(Enchantment enchantment)
	{
		Integer level = enchantments.get(enchantment);
		return level == null ? 0 : level;
	}
}
