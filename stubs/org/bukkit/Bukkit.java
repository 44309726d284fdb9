// Stand-in for the Bukkit server API, not the real one: static access to the one running stand-in server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit
{
	private static Server server;

	public static void setServer(Server running)
	{
		server = running;
	}

	public static Server getServer()
	{
		return server;
	}

	public static PluginManager getPluginManager()
	{
		return server.getPluginManager();
	}

	public static boolean addRecipe(ShapedRecipe recipe)
	{
		return server.getRecipes().add(recipe);
	}

	public static ScoreboardManager getScoreboardManager()
	{
		// Each call here makes a new manager, while Bukkit returns the server's one shared
		// manager.
		return new ScoreboardManager();
	}

	public static OfflinePlayer getOfflinePlayer(String name)
	{
		return new OfflinePlayer(name);
	}

	public static Inventory createInventory(Object owner, int size, String title)
	{
		// The owner is dropped in this stub, while Bukkit makes it the inventory's holder.
		return new Inventory(size, title);
	}
}
