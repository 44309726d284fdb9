// Stand-in for the Bukkit server API, not the real one: a shaped recipe: its result, rows and ingredients by key.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe
{
	private final ItemStack result;
	private String[] rows;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result)
	{
		this.result = new ItemStack(result);
	}

	public ShapedRecipe shape(String... shape)
	{
		rows = shape;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient)
	{
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult()
	{
		return new ItemStack(result);
	}

	public String[] getShape()
	{
		return rows;
	}

	public Map<Character, Material> getIngredientMap()
	{
		return ingredients;
	}
}
