// Stand-in for the Bukkit server API, not the real one: a player. It keeps the messages, block changes, scoreboard and
// inventory the server sends it; its eyes are 1.62 above its feet. After a rejoin it is a new object with the same id.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player extends LivingEntity
{
	private final PlayerInventory inventory = new PlayerInventory();
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	private boolean sneaking;
	private Scoreboard scoreboard = new Scoreboard();
	private Inventory openInventory;
	private final List<String> messages = new ArrayList<String>();
	private final List<String> blockChanges = new ArrayList<String>();
	private final UUID uniqueId;

	public Player(Location location)
	{
		this(UUID.randomUUID(), location);
	}

	public Player(UUID uniqueId, Location location)
	{
		super(EntityType.PLAYER, location);
		this.uniqueId = uniqueId;
	}

	public UUID getUniqueId()
	{
		return uniqueId;
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public void setItemInHand(ItemStack item)
	{
		itemInHand = item;
	}

	public boolean isSneaking()
	{
		return sneaking;
	}

	public void setSneaking(boolean sneak)
	{
		sneaking = sneak;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
	}

	public List<String> getMessages()
	{
		return messages;
	}

	/** Shown to this player only; kept as "MATERIAL:data@x,y,z". */
	public void sendBlockChange(Location location, Material material, byte data)
	{
		blockChanges.add(material + ":" + data + "@" + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ());
	}

	public List<String> getBlockChanges()
	{
		return blockChanges;
	}

	public Scoreboard getScoreboard()
	{
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board)
	{
		scoreboard = board;
	}

	public void openInventory(Inventory opened)
	{
		openInventory = opened;
	}

	public Inventory getOpenInventory()
	{
		return openInventory;
	}

	/** The first block along the view that is not see-through (only AIR when null), else the block at maxDistance. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance)
	{
		Location at = getLocation().add(0, 1.62, 0);
		Vector step = at.getDirection().multiply(0.05);
		Block block = at.getBlock();
		for (int i = 0; i <= maxDistance * 20; i++)
		{
			block = at.getBlock();
			if (transparent == null ? !block.getType().equals(Material.AIR) : !transparent.contains(block.getType()))
			{
				return block;
			}
			at.add(step.getX(), step.getY(), step.getZ());
		}
		return block;
	}

	public Arrow shootArrow()
	{
		Location eyes = getLocation().add(0, 1.62, 0);
		Arrow arrow = new Arrow(eyes);
		arrow.setVelocity(eyes.getDirection());
		return arrow;
	}
}
