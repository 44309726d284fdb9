// Stand-in for the Bukkit server API, not the real one: keeps the enabled plug-ins by name and hands each event to
// every registered @EventHandler whose parameter type the event is an instance of.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void enablePlugin(String name, JavaPlugin plugin)
	{
		plugins.put(name, plugin);
		plugin.onEnable();
	}

	public void disablePlugins()
	{
		for (JavaPlugin plugin : plugins.values())
		{
			plugin.onDisable();
		}
		plugins.clear();
		listeners.clear();
		handlers.clear();
	}

	public JavaPlugin getPlugin(String name)
	{
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
			{
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** Lets what a handler throws through. */
	public void callEvent(Event event)
	{
		for (int i = 0; i < handlers.size(); i++)
		{
			if (handlers.get(i).getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handlers.get(i).invoke(listeners.get(i), event);
				}
				catch (InvocationTargetException e)
				{
					if (e.getCause() instanceof Error)
					{
						throw (Error) e.getCause();
					}
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
