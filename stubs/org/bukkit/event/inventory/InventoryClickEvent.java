// Stand-in for the Bukkit server API, not the real one: a player clicks in an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event
{
	private final Inventory inventory;

	public InventoryClickEvent(Inventory inventory)
	{
		this.inventory = inventory;
	}

	public Inventory getInventory()
	{
		return inventory;
	}
}
