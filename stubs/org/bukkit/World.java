// Stand-in for the Bukkit server API, not the real one: a world of blocks (AIR where none was set) and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World
{
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	/** One Block per position, so blocks at the same place of the same world are equal. */
	public Block getBlockAt(int x, int y, int z)
	{
		List<Integer> position = Arrays.asList(x, y, z);
		Block block = blocks.get(position);
		if (block == null)
		{
			block = new Block(this, x, y, z);
			blocks.put(position, block);
		}
		return block;
	}

	public List<Entity> getEntities()
	{
		return entities;
	}

	/** Turns every block within power of the centre block to air. */
	public boolean createExplosion(Location centre, float power)
	{
		int reach = (int) Math.ceil(power);
		for (int x = -reach; x <= reach; x++)
		{
			for (int y = -reach; y <= reach; y++)
			{
				for (int z = -reach; z <= reach; z++)
				{
					if (x * x + y * y + z * z <= power * power)
					{
						getBlockAt(centre.getBlockX() + x, centre.getBlockY() + y, centre.getBlockZ() + z).setType(Material.AIR);
					}
				}
			}
		}
		return true;
	}
}
