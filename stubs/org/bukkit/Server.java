// Stand-in for the Bukkit server API, not the real one: the server. It loads the plug-in that plugin.yml names, keeps
// recipes and worlds, and on each tick runs the due tasks, then moves each entity by its velocity.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private final List<World> worlds = new ArrayList<World>();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public List<ShapedRecipe> getRecipes()
	{
		return recipes;
	}

	public World createWorld()
	{
		World world = new World();
		worlds.add(world);
		return world;
	}

	/** Reads plugin.yml from the classpath, creates its main class and enables it under its name. */
	public JavaPlugin loadPlugins() throws Exception
	{
		Properties description = new Properties();
		InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml");
		description.load(in);
		in.close();
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		pluginManager.enablePlugin(description.getProperty("name"), plugin);
		return plugin;
	}

	public void tick()
	{
		scheduler.tick();
		for (World world : worlds)
		{
			for (Entity entity : new ArrayList<Entity>(world.getEntities()))
			{
				Vector velocity = entity.getVelocity();
				entity.teleport(entity.getLocation().add(velocity.getX(), velocity.getY(), velocity.getZ()));
				entity.setVelocity(velocity.zero());
			}
		}
	}
}
