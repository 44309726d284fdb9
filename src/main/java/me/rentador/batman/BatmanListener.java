/*
 * Gives players wearing specially tagged armour a set of abilities through Bukkit event handlers:
 * gliding, a grappling hook, riding a horizontal line between two walls, throwing stars that slow
 * what they hit, explosive gel markers, a storage belt, and changes to damage dealt and taken.
 * Whether the costume is worn is decided by BatmanCostume, which matches item lore. The handlers
 * share per-player state in static maps, and that state links separate events: a right-click
 * starts a repeating task and stores it in a map, while sneak toggles, item drops and move events
 * read or cancel it. Each repeating task runs every tick on the main thread and stops itself by
 * cancelling the task it finds in its map. Gel markers exist only as client-side block changes, so
 * the move handler re-sends them.
 */
package me.rentador.batman;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.util.Vector;

public class BatmanListener implements Listener
{
	/**
	 * One belt inventory per player, keyed by UUID rather than Player, so an entry is still found
	 * after the player logs out and back in.
	 */
	private static final HashMap<UUID, Inventory> UtilityBelt = new HashMap<UUID, Inventory>();
	/**
	 * Only the presence of a key is read: the player has glide switched on. Sneak plus right-click
	 * adds or removes it.
	 */
	private static final HashMap<Player, String> Glide = new HashMap<Player, String>();
	/**
	 * The repeating grapple task for each player. A key here means a grapple is in progress, which
	 * also suspends gliding and lets sneak toggles act.
	 */
	private static final HashMap<Player, BukkitTask> Grap = new HashMap<Player, BukkitTask>();
	/**
	 * The landing block, set once the pull ends and the player hangs below it. The sneak handlers
	 * use it to reset fall distance or to teleport the player onto it.
	 */
	private static final HashMap<Player, Block> GrappBlock = new HashMap<Player, Block>();
	/**
	 * Start and end blocks of the current line ride. The tick task keeps moving the player only
	 * while LineBeforeBlock holds a key.
	 */
	private static final HashMap<Player, Block> LineBeforeBlock = new HashMap<Player, Block>();
	private static final HashMap<Player, Block> LineAfterBlock = new HashMap<Player, Block>();
	/**
	 * Up to three gel markers per player, filled in the order ExplosiveGelBlock,
	 * ExplosiveGelBlock2, ExplosiveGelBlock3, and each emptied when it is detonated.
	 */
	private static final HashMap<Player, Block> ExplosiveGelBlock = new HashMap<Player, Block>();
	private static final HashMap<Player, Block> ExplosiveGelBlock2 = new HashMap<Player, Block>();
	private static final HashMap<Player, Block> ExplosiveGelBlock3 = new HashMap<Player, Block>();
	/**
	 * The repeating line-ride task. A key here suspends gliding and makes a drop-item press turn
	 * the ride into a glass perch.
	 */
	private static final HashMap<Player, BukkitTask> LineLauncherTask = new HashMap<Player, BukkitTask>();
	/**
	 * A key here means sneak was pressed during the current grapple. The grapple task then pulls
	 * the player up onto the landing block, or releasing sneak first cancels the grapple.
	 */
	private static final HashMap<Player, String> GrapSneak = new HashMap<Player, String>();
	/**
	 * Number of ticks the current grapple task has run, used to cap how long the pull lasts.
	 */
	private static final HashMap<Player, Integer> GrapNum = new HashMap<Player, Integer>();
	/**
	 * A key here means a temporary glass block sits under the player and is removed as soon as
	 * they move to another block.
	 */
	private static final HashMap<Player, Integer> LLsit = new HashMap<Player, Integer>();
	/**
	 * A key here means the line-launcher sidebar was put on the player's scoreboard, so it is
	 * cleared once when they stop holding the launcher.
	 */
	private static final HashMap<Player, Integer> ScoreBoardAdded = new HashMap<Player, Integer>();
	/**
	 * Arrows fired as throwing stars, mapped to their shooter. An entry is removed by whichever
	 * hit event fires first.
	 */
	private static final HashMap<Arrow, Player> Sher = new HashMap<Arrow, Player>();

	/**
	 * The helmet must be a leather helmet whose lore is exactly the single line "Batman". "none"
	 * checks only that. "leggings", "boots" and "chest" also require that slot's lore to match;
	 * the material of that piece is not checked. Any other type string reaches the final return
	 * false.
	 */
	static boolean BatmanCostume(Player player, String type)
	{
		ItemStack armour = player.getInventory().getHelmet();
		if(armour != null)
		{
			if(armour.getType().equals(Material.LEATHER_HELMET))
			{
				if(armour.getItemMeta().getLore() != null)
				{
					List<String> Lore = Arrays.asList("Batman");
					if(armour.getItemMeta().getLore().equals(Lore))
					{
						if(type.equals("none"))
						{
							return true;
						}
						if(type.equals("leggings"))
						{
							armour = player.getInventory().getLeggings();
							if(armour != null)
							{
								if(armour.getItemMeta().getLore() != null)
								{
									if(armour.getItemMeta().getLore().equals(Lore))
									{
										return true;
									}
									else
									{
										return false;
									}
								}
								else
								{	
									return false;
								}
							}
							else
							{
								return false;
							}
						}
						if(type.equals("boots"))
						{
							armour = player.getInventory().getBoots();
							if(armour != null)
							{
								if(armour.getItemMeta().getLore() != null)
								{
									if(armour.getItemMeta().getLore().equals(Lore))
									{
										return true;
									}
									else
									{
										return false;
									}
								}
								else
								{
									return false;
								}
							}
							else
							{
								return false;
							}
						}
						if(type.equals("chest"))
						{
							armour = player.getInventory().getChestplate();
							if(armour != null)
							{
								if(armour.getItemMeta().getLore() != null)
								{
									if(armour.getItemMeta().getLore().equals(Lore))
									{
										return true;
									}
									else
									{
										return false;
									}
								}
								else
								{
									return false;
								}
							}
							else
							{
								return false;
							}
						}
					}
					else
					{
						return false;
					}
				}
				else
				{
					return false;
				}
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}									
		// Reached only when the helmet matches but type is none of the four recognised strings.
		return false;
	}
	/**
	 * Cardinal faces in clockwise order. yawToFace turns a yaw into an index here, so the order
	 * must stay as it is.
	 */
	public static final BlockFace[] axis =
	{	
		BlockFace.NORTH, 
		BlockFace.EAST,
		BlockFace.SOUTH,
		BlockFace.WEST
	};

	/**
	 * The eight faces in clockwise order, one every 45 degrees of yaw, indexed the same way as
	 * axis.
	 */
	public static final BlockFace[] radial =
	{
		BlockFace.NORTH,
		BlockFace.NORTH_EAST,
		BlockFace.EAST,
		BlockFace.SOUTH_EAST,
		BlockFace.SOUTH,
		BlockFace.SOUTH_WEST,
		BlockFace.WEST,
		BlockFace.NORTH_WEST
	};
	/**
	 * Takes the opposite of an already flipped face, so the result is simply the radial entry: yaw
	 * 90 gives round(2) & 7 = 2, which is EAST.
	 */
	public static BlockFace yawToFace(float yaw)
	{	
		return yawToFace(yaw, true).getOppositeFace();
	}

	/**
	 * The & mask wraps negative and large yaws onto the array. Yaw -90 with sub-cardinals gives
	 * round(-2) & 7 = 6, WEST, returned as EAST. Yaw 90 without them gives round(1) & 3 = 1, EAST,
	 * returned as WEST.
	 */
	public static BlockFace yawToFace(float yaw, boolean useSubCardinalDirections)
	{
		if (useSubCardinalDirections)
		{
			return radial[Math.round(yaw / 45f) & 0x7].getOppositeFace();
		}
		else
		{
			return axis[Math.round(yaw / 90f) & 0x3].getOppositeFace();
		}
	}
	/**
	 * Pressing the drop key while riding a line cancels the drop and ends the ride. A glass block
	 * is placed above the player's block and the player is lifted two blocks, so they stand on the
	 * glass.
	 */
	@EventHandler
	public void LineLauncherSit(PlayerDropItemEvent event)
	{
		final Player player = event.getPlayer();
		if(LineLauncherTask.containsKey(player))
		{
			event.setCancelled(true);
			LineBeforeBlock.remove(player);
			LineAfterBlock.remove(player);
			if(LineLauncherTask.containsKey(player))
			{
				LineLauncherTask.get(player).cancel();
				LineLauncherTask.remove(player);
			}
			Location location = player.getLocation();
			// The glass goes at feet block Y + 1. After the +2 teleport it is directly below the
			// new feet block, which is the block the move handler later clears.
			location.setY(location.getBlockY()+1);
			location.getBlock().setType(Material.GLASS);
			if(LLsit.containsKey(player))
			{
				LLsit.remove(player);
			}
			// Marks the perch so the move handler removes the glass once the player steps off.
			LLsit.put(player, 1);
			player.teleport(player.getLocation().add(0, 2, 0));
		}
		
	}
	@EventHandler
	public void LineLauncher(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		// Gel markers are only client-side block changes that the client can lose, so every move
		// re-sends all three as TNT.
		if(ExplosiveGelBlock.containsKey(player))
		{
			Block block = ExplosiveGelBlock.get(player);
			player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 0);
		}
		if(ExplosiveGelBlock2.containsKey(player))
		{
			Block block = ExplosiveGelBlock2.get(player);
			player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 0);
		}
		if(ExplosiveGelBlock3.containsKey(player))
		{
			Block block = ExplosiveGelBlock3.get(player);
			player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 0);
		}
		if(LLsit.containsKey(player))
		{		
			// Only block-to-block moves count, so turning the head on the perch keeps the glass.
			// The block below the block being left is the glass set by LineLauncherSit.
			if(!event.getFrom().getBlock().equals(event.getTo().getBlock()))
			{
				event.getFrom().getBlock().getRelative(BlockFace.DOWN).setType(Material.AIR);
				LLsit.remove(player);
			}
		}
		// While the launcher is held, every move rebuilds a fresh sidebar showing whether a line
		// can be fired forward and backward. Holding anything else clears a sidebar this handler
		// put up.
		if(player.getItemInHand().getType().equals(Material.WOOD_PICKAXE))
		{
			if(player.getItemInHand().getItemMeta().getLore() != null)
			{

				// The preview runs only when the held wooden pickaxe's lore equals the exact
				// one-entry list tested here. Any other lore clears a shown sidebar instead.
				if(player.getItemInHand().getItemMeta().getLore().equals(Arrays.asList("")))
				{
					final ScoreboardManager manager = Bukkit.getScoreboardManager();
					final Scoreboard board = manager.getNewScoreboard();
					final Objective objective = board.registerNewObjective("test", "dummy");
					objective.setDisplaySlot(DisplaySlot.SIDEBAR);
					objective.setDisplayName("Line Launcher");
					// Uses the same cardinal face and head-height scan as the right-click launcher
					// in GrappleEvent, so the preview matches whether firing would succeed.
					BlockFace face = yawToFace(player.getLocation().getYaw(), false);
					Block blockUp = player.getLocation().getBlock().getRelative(BlockFace.UP);
					int Distance = 50;
					boolean canForward = false;
					// A direction counts as usable if any non-air block lies within 50 blocks
					// along it. The loop does not stop early, but the flag only goes from false to
					// true.
					for (int i = 1; i <= Distance; i++) 
					{
						if(!blockUp.getRelative(face, i).getType().equals(Material.AIR))
						{
							if(!canForward)
							{
								canForward = true;
							}
						}
					}
					boolean canBackward = false;
					for (int i = 1; i <= Distance; i++) 
					{
						if(!blockUp.getRelative(face.getOppositeFace(), i).getType().equals(Material.AIR))
						{
							if(!canBackward)
							{
								canBackward = true;
							}
						}
					}
					// Green or red marks whether that direction is clear to fire. The forward
					// entry gets score 1 and the backward entry score 0, which fixes their order
					// in the sidebar.
					if(canForward)
					{
						board.resetScores(Bukkit.getOfflinePlayer(ChatColor.GREEN + "/\""));
						Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "/\\"));
						score.setScore(1);
					}
					else
					{
						board.resetScores(Bukkit.getOfflinePlayer(ChatColor.RED + "/\\"));
						Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.RED + "/\\"));
						score.setScore(1);
					}
					if(canBackward)
					{
						board.resetScores(Bukkit.getOfflinePlayer(ChatColor.GREEN + "\\/"));
						Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.GREEN + "\\/"));
						score.setScore(0);
					}
					else
					{
						board.resetScores(Bukkit.getOfflinePlayer(ChatColor.RED + "\\/"));
						Score score = objective.getScore(Bukkit.getOfflinePlayer(ChatColor.RED + "\\/"));
						score.setScore(0);
					}
					// Replaces the player's whole scoreboard with the new board on every move that
					// reaches here.
					player.setScoreboard(board);
					if(ScoreBoardAdded.containsKey(player))
					{
						ScoreBoardAdded.remove(player);
					}
					ScoreBoardAdded.put(player, 1);
				}
				else
				{
					// Clears the sidebar only when this handler put it there, so an unrelated
					// sidebar is left alone.
					if(ScoreBoardAdded.containsKey(player))
					{
						ScoreBoardAdded.remove(player);
						player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
					}
				}
			}
			else
			{
				if(ScoreBoardAdded.containsKey(player))
				{
					ScoreBoardAdded.remove(player);
					player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
				}
			}
		}
		else
		{
			if(ScoreBoardAdded.containsKey(player))
			{
				ScoreBoardAdded.remove(player);
				player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			}
		}
	}

	/**
	 * Gliding needs the chest piece, glide switched on, no active grapple or line ride, and air in
	 * the block above and the two blocks below the feet block, so it stops near the ground.
	 */
	@EventHandler
	public void Glide(PlayerMoveEvent event)
	{
		Player player = event.getPlayer();
		if(BatmanCostume(player, "chest"))
		{
			if(player.getLocation().getBlock().getRelative(BlockFace.DOWN).getType().equals(Material.AIR))
			{
				if(player.getLocation().getBlock().getRelative(BlockFace.UP).getType().equals(Material.AIR))
				{
					if(player.getLocation().getBlock().getRelative(BlockFace.DOWN, 2).getType().equals(Material.AIR))
					{
						if(Glide.containsKey(player))
						{
							if(!Grap.containsKey(player))
							{
								if(!LineLauncherTask.containsKey(player))
								{
									// Negative pitch means looking up. Above -10 the player is
									// stopped in place; otherwise they drift along their view
									// direction at 0.3, which replaces normal falling while they
									// move.
									if(player.getLocation().getPitch() < -10)
									{
										player.setVelocity(new Vector().zero());
									}
									else
									{
										player.setVelocity(new Vector().zero());
										player.setVelocity(player.getLocation().getDirection().multiply(0.3));
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Any player wearing the helmet deals triple damage in any entity-on-entity hit; a hit of 4
	 * becomes 12.
	 */
	@EventHandler
	public void FightingBatman(EntityDamageByEntityEvent event)
	{
		if(event.getDamager().getType().equals(EntityType.PLAYER))
		{
			if(BatmanCostume((Player) event.getDamager(), "none"))
			{
				event.setDamage(event.getDamage() *  3);    
			}
		}
	}
	/**
	 * Applies to all damage causes while the chest piece is worn. Fall damage is cancelled, and
	 * the damage is also divided by 4, so 8 becomes 2.
	 */
	@EventHandler
	public void BodyArmour(EntityDamageEvent event)
	{
		if(event.getEntityType().equals(EntityType.PLAYER))
		{
			Player player = (Player) event.getEntity();
			if(BatmanCostume(player, "chest"))
			{
				if(event.getCause().equals(EntityDamageEvent.DamageCause.FALL))
				{
					if(!Glide.containsKey(player))
					{	
						// A fall outside gliding reverses and triples the velocity, which bounces
						// the player upward. While gliding there is no bounce.
						player.setVelocity(player.getVelocity().multiply(-3));
					}			
					if(BatmanCostume(player, "chest"))
					{
						event.setCancelled(true);
					}
				}
				int ArmourProtection = 4;
				event.setDamage(event.getDamage()/ArmourProtection);
			}
		}

	}
	/**
	 * Sneak toggles act only during a grapple. Pressing sneak records it, and releasing afterwards
	 * cancels the grapple unless the grapple task has already used the press to pull the player
	 * up.
	 */
	@EventHandler
	public void GrapplingChangeState(PlayerToggleSneakEvent event)
	{
		Player player = event.getPlayer();
		if(Grap.containsKey(player))
		{
			if(event.isSneaking())
			{
				// The grapple task checks this key each tick once the pull has finished.
				if(!GrapSneak.containsKey(player))
				{
					GrapSneak.put(player, "yup");

				}
			}
			else
			{
				// Releasing sneak after pressing it drops the grapple: the task and all its state
				// are cleared. Fall distance is reset only if the player was already hanging at
				// the landing block.
				if(GrapSneak.containsKey(player))
				{
					if(Grap.containsKey(player))
					{
						Grap.get(player).cancel();
						Grap.remove(player);
					}
					if(GrapNum.containsKey(player))
					{
						GrapNum.remove(player);
					}
					if(GrapSneak.containsKey(player))
					{
						GrapSneak.remove(player);
					}
					if(GrappBlock.containsKey(player))
					{
						player.setFallDistance(0);
						GrappBlock.remove(player);
					}
				}
			}
		}	
	}
	/**
	 * Deals 6 damage, credited to the user, to each living entity within 2 blocks on every axis of
	 * the given entity, then removes that entity.
	 */
	public void Shirieken(Player user, Entity entity)
	{
		List<Entity> enemies = entity.getNearbyEntities(2, 2, 2);
		int enemieslength = enemies.size();
		for(int i = 0; i < enemieslength; i++)
		{
			Entity e = enemies.get(i);
			if(e instanceof LivingEntity)
			{
				((LivingEntity) e).damage(6, user);
			}
		}
		entity.remove();
	}

	/**
	 * A tracked star that hits an entity does no damage but gives a living target Slowness for 100
	 * ticks (5 seconds) at amplifier 600. The arrow and its entry are removed.
	 */
	@EventHandler
	public void Sheriken(EntityDamageByEntityEvent event)
	{
		if(Sher.containsKey(event.getDamager()))
		{
			Sher.remove(event.getDamager());
			event.getDamager().remove();
			event.setDamage(0.0);
			if(event.getEntity() instanceof LivingEntity)
			{
				LivingEntity stun = (LivingEntity) event.getEntity();
				stun.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 600));
			}
		}
	}
	/**
	 * A tracked star that hits anything else is removed with its entry, so no stuck arrows are
	 * left.
	 */
	@EventHandler
	public void Sheriken(ProjectileHitEvent event)
	{
		if(Sher.containsKey(event.getEntity()))
		{
			Sher.remove(event.getEntity());
			event.getEntity().remove();
		}
	}

	/**
	 * Handles every item-driven ability. Each block below checks the costume and the held item on
	 * its own, so one click can match more than one block.
	 */
	@EventHandler
	public void GrappleEvent(PlayerInteractEvent event)
	{
		Action action = event.getAction();
		final Player player = event.getPlayer();
		if(BatmanCostume(player, "leggings"))
		{
			if(action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK))
			{
				if(player.getItemInHand().getType().equals(Material.NETHER_STAR))
				{
					if(player.getItemInHand().getItemMeta().getLore() != null)
					{
						if(player.getItemInHand().getItemMeta().getLore().equals(Arrays.asList("Batman")))
						{
							// The arrow flies five times faster than a normal shot and is tracked
							// in Sher so the hit handlers can recognise it.
							Arrow arrow = player.shootArrow();
							arrow.setBounce(true);
							arrow.setVelocity(arrow.getVelocity().multiply(5));
							Sher.put(arrow, player);
						}
					}
				}
			}
		}
		if(BatmanCostume(player, "chest"))
		{
			
			if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
			{
				// Sneak plus right-click with the chest piece toggles gliding, whatever is held.
				if(player.isSneaking())
				{
					if(Glide.containsKey(player))
					{
						Glide.remove(player);
					}
					else
					{
						Glide.put(player, "hi");
					}
				}
			}
		}
		if(BatmanCostume(player, "leggings"))
		{
			if(player.getItemInHand().getType().equals(Material.BLAZE_POWDER))
			{
				if(player.getItemInHand().getItemMeta().getLore() != null)
				{
					if(player.getItemInHand().getItemMeta().getLore().equals(Arrays.asList("Batman")))
					{
						// Right-clicking a block marks it. A left click detonates. Right-clicking
						// air or a physical action does nothing.
						if(!action.equals(Action.LEFT_CLICK_AIR) && !action.equals(Action.LEFT_CLICK_BLOCK))
						{
							// The click is cancelled so the powder does nothing to the block. The
							// clicked block fills the first empty slot of three; when all three
							// are used the player is told and nothing changes.
							if(action.equals(Action.RIGHT_CLICK_BLOCK))
							{
								event.setCancelled(true);
								final Block block = event.getClickedBlock();
								if(ExplosiveGelBlock.containsKey(player))
								{

									if(ExplosiveGelBlock2.containsKey(player))
									{
										if(ExplosiveGelBlock3.containsKey(player))
										{
											player.sendMessage(ChatColor.RED+"You have already sprayed some gel!");
										}
										else
										{
											// The TNT look is sent at once and again one tick
											// later. Only the client sees it, and the real block
											// is unchanged.
											Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("Batman"), new Runnable()
											{
												public void run()
												{
													player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 1);
												}
											}, 1l);
											player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 1);
											ExplosiveGelBlock3.put(player, block);
										}
									}
									else
									{
										Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("Batman"), new Runnable()
										{
											public void run()
											{
												player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 1);
											}
										}, 1l);
										player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 1);
										ExplosiveGelBlock2.put(player, block);
									}
								}
								else
								{
									Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("Batman"), new Runnable()
									{
										public void run()

										{
											player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 1);
										}
									}, 1l);
									player.sendBlockChange(block.getLocation(), Material.TNT, (byte) 1);
									ExplosiveGelBlock.put(player, block);
								}
							}
						}
						else
						{
							// A left click detonates any stored marker that is also the block in
							// the player's line of sight within 100 blocks. Each match makes a
							// power-1 explosion there and frees that slot.
							event.setCancelled(true);
							if(ExplosiveGelBlock.containsKey(player))
							{
								Block block = player.getTargetBlock(null, 100);
								if(ExplosiveGelBlock.get(player).equals(block))
								{
									player.getWorld().createExplosion(block.getLocation(), 1);
									ExplosiveGelBlock.remove(player);
								}								
							}
							if(ExplosiveGelBlock2.containsKey(player))
							{
								Block block = player.getTargetBlock(null, 100);
								if(ExplosiveGelBlock2.get(player).equals(block))
								{
									player.getWorld().createExplosion(block.getLocation(), 1);
									ExplosiveGelBlock2.remove(player);
								}
							}
							if(ExplosiveGelBlock3.containsKey(player))
							{
								Block block = player.getTargetBlock(null, 100);
								if(ExplosiveGelBlock3.get(player).equals(block))
								{
									player.getWorld().createExplosion(block.getLocation(), 1);
									ExplosiveGelBlock3.remove(player);
								}
							}
						}
					}
				}
			}
		}		
		if(BatmanCostume(player, "leggings"))
		{
			if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
			{
				if(player.getItemInHand().getType().equals(Material.WOOD_PICKAXE))
				{
					if(player.getItemInHand().getItemMeta().getLore() != null)
					{
						if(player.getItemInHand().getItemMeta().getLore().equals(Arrays.asList("Batman")))
						{
							// Casts along the cardinal direction the player faces, at head height,
							// looking up to 50 blocks ahead and 50 behind. Unlike the preview, it
							// keeps the first non-air block on each side as an endpoint.
							BlockFace face = yawToFace(player.getLocation().getYaw(), false);
							Block blockUp = player.getLocation().getBlock().getRelative(BlockFace.UP);
							Block Forward = null;
							Block Backward = null;
							int Distance = 50;
							boolean canForward = false;
							for (int i = 1; i <= Distance; i++) 
							{
								if(!blockUp.getRelative(face, i).getType().equals(Material.AIR))
								{
									if(!canForward)
									{
										canForward = true;
										Forward = blockUp.getRelative(face, i);
									}
								}
							}
							boolean canBackward = false;
							for (int i = 1; i <= Distance; i++) 
							{
								if(!blockUp.getRelative(face.getOppositeFace(), i).getType().equals(Material.AIR))
								{
									if(!canBackward)
									{
										canBackward = true;
										Backward = blockUp.getRelative(face.getOppositeFace(), i);

									}
								}
							}
							// A line is fired only when both directions hit a block. The earlier
							// ride is ended first, so the behind block becomes the start and the
							// forward block the target.
							if(canBackward && canForward)
							{
								LineBeforeBlock.remove(player);
								LineAfterBlock.remove(player);
								if(LineLauncherTask.containsKey(player))
								{
									LineLauncherTask.get(player).cancel();
									LineLauncherTask.remove(player);
								}
								if(LineBeforeBlock.containsKey(player))
								{
									LineBeforeBlock.remove(player);
								}
								else
								{
									LineBeforeBlock.put(player, Backward);
								}
								if(LineAfterBlock.containsKey(player))
								{
									LineBeforeBlock.remove(player);
								}
								else
								{
									LineAfterBlock.put(player, Forward);
								}
								// Runs every tick from the next tick on, pushing the player toward
								// the front block until they come within a block of it. Both
								// endpoints lie on one cardinal line, so exactly one of the X or Z
								// branches below applies.
								BukkitTask task = Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("Batman"), new Runnable()
								{
									public void run()
									{
										if(LineBeforeBlock.containsKey(player))
										{
											Block behind = LineBeforeBlock.get(player);
											Block front = LineAfterBlock.get(player);
											player.setVelocity(new Vector().zero());
											Vector velo = front.getLocation().toVector().subtract(behind.getLocation().toVector().normalize());
											// Vertical speed is reset here and set below only when
											// the player has dropped below the start block's
											// level.
											velo.setY(0);
											int diffx = front.getX() - behind.getX();
											int diffz = front.getZ() - behind.getZ();
											// If the head block is below the start block, a small
											// upward push of 0.05 is added to keep the player
											// level with the line.
											if(player.getLocation().getBlockY() + 1 < behind.getY())
											{
												velo.setY(0.05);
											}
											// The axis with the larger difference is the travel
											// axis. Speed on the other axis is zeroed and the
											// travel axis gets a unit step toward the front.
											if(Math.abs(diffz) < Math.abs(diffx))
											{
												velo.setZ(0);
												if(diffx > 0)
												{
													velo.setX(1);
													// Stops one block short of the front block. With the
													// front at X 20, the ride ends once the player's
													// block X is 19 or more; the velocity set later in
													// this tick still applies.
													if(player.getLocation().getBlockX() >= (front.getX() - 1))
													{
														LineBeforeBlock.remove(player);
														LineAfterBlock.remove(player);
														if(LineLauncherTask.containsKey(player))
														{
															LineLauncherTask.get(player).cancel();
															LineLauncherTask.remove(player);
														}
													}
												}
												if(diffx < 0)
												{
													velo.setX(-1);
													if(player.getLocation().getBlockX() <= (front.getX() + 1))
													{
														LineBeforeBlock.remove(player);
														LineAfterBlock.remove(player);
														if(LineLauncherTask.containsKey(player))
														{
															LineLauncherTask.get(player).cancel();
															LineLauncherTask.remove(player);
														}
													}
												}
											}
											if(Math.abs(diffz) > Math.abs(diffx))
											{
												velo.setX(0);
												if(diffz > 0)
												{
													velo.setZ(1);
													if(player.getLocation().getBlockZ() >= (front.getZ() - 1))
													{
														LineBeforeBlock.remove(player);
														LineAfterBlock.remove(player);
														if(LineLauncherTask.containsKey(player))
														{
															LineLauncherTask.get(player).cancel();
															LineLauncherTask.remove(player);
														}
													}
												}
												if(diffz < 0)
												{
													velo.setZ(-1);
													if(player.getLocation().getBlockZ() <= (front.getZ() + 1))
													{
														LineBeforeBlock.remove(player);
														LineAfterBlock.remove(player);
														if(LineLauncherTask.containsKey(player))
														{
															LineLauncherTask.get(player).cancel();
															LineLauncherTask.remove(player);
														}
													}
												}
											}
											// Sneaking slows the ride to 0.01 of the unit step.
											// Any upward push is multiplied by 20 first, so 0.05
											// becomes 1 and then 0.01, unless the head is already
											// at the front block's level.
											if(player.isSneaking())
											{
												if(!(player.getLocation().getBlockY() + 1 == front.getY()))
												{
													velo.setY(velo.getY() * 20);
												}
												player.setVelocity(velo.multiply(0.01));
											}
											else
											{
												// Not sneaking, the player moves at 0.75 blocks per
												// tick along the line.
												player.setVelocity(velo.multiply(0.75));
											}
										}
									}
								}, 1l, 1l);
								if(LineLauncherTask.containsKey(player))
								{
									LineLauncherTask.get(player).cancel();
									LineLauncherTask.remove(player);
								}
								LineLauncherTask.put(player, task);
							}
						}
					}
				}
			}
		}
		if(BatmanCostume(player, "leggings"))
		{
			if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))
			{
				if(!player.isSneaking())
				{
					if(player.getItemInHand().getType().equals(Material.STICK))
					{
						if(player.getItemInHand().getItemMeta().getLore() != null)
						{
							if(player.getItemInHand().getItemMeta().getLore().equals(Arrays.asList("Batman")))
							{
								// The grapple aims at the first solid block within 30 blocks of
								// the line of sight. Air there means nothing was in range.
								Block TargBlock = player.getTargetBlock(null, 30);
								if(TargBlock.getType().equals(Material.AIR))
								{
									player.sendMessage(ChatColor.RED + "Out of range");
								}
								else
								{

									// Any earlier grapple is dropped before starting a new one, so
									// a player never has two grapple tasks.
									if(Grap.containsKey(player))
									{
										Grap.get(player).cancel();
										Grap.remove(player);
									}
									if(GrapNum.containsKey(player))
									{
										GrapNum.remove(player);
									}
									if(GrapSneak.containsKey(player))
									{
										GrapSneak.remove(player);
									}
									if(GrappBlock.containsKey(player))
									{
										player.setFallDistance(0);
										GrappBlock.remove(player);
									}
									World world = TargBlock.getWorld();
									final int GrapX = TargBlock.getX();
									// The landing spot is the block on top of the target, and it
									// must be air so the player has room there.
									final int GrapY = TargBlock.getY() + 1;
									final int GrapZ = TargBlock.getZ();
									// The target must be higher than the player's head block; a
									// target at or below it is refused.
									if(TargBlock.getY() <= (player.getLocation().getBlockY() + 1))
									{
										player.sendMessage(ChatColor.RED + "Too low");
									}
									else
									{
										final Block GrapBlock = new Location(world, GrapX, GrapY, GrapZ).getBlock();
										if(GrapBlock.getType().equals(Material.AIR))
										{
											// The Manhattan distance to the landing spot. Ten
											// blocks away allows up to 20 ticks of pulling.
											final int distance = (Math.abs(GrapX - player.getLocation().getBlockX())) + (Math.abs(GrapY - player.getLocation().getBlockY())) + (Math.abs(GrapZ - player.getLocation().getBlockZ()));
											BukkitTask task = Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("Batman"), new Runnable()
											{
												public void run()
												{
													Location locB = GrapBlock.getLocation();
													Location locA = player.getLocation();
													Vector dir = locB.toVector().subtract(locA.toVector()).normalize();
													int distance2 = (Math.abs(GrapX - player.getLocation().getBlockX())) + (Math.abs(GrapY - player.getLocation().getBlockY())) + (Math.abs(GrapZ - player.getLocation().getBlockZ()));

													// Reads the tick count from GrapNum and stores it
													// plus one, so the first tick sees 0.
													int i = 0;
													if(GrapNum.containsKey(player))
													{
														i = GrapNum.get(player);
														GrapNum.remove(player);
														GrapNum.put(player, i+1);
													}
													else
													{
														GrapNum.put(player, i + 1);
													}
													// While the tick count is under twice the starting
													// distance and the player is more than 2 blocks
													// (Manhattan) away, they are pulled toward the
													// landing block at 0.5 per tick. The tick cap ends
													// the pull even if the player never gets close.
													if((i < (distance *2)) && distance2 > 2)
													{
														player.setVelocity(new Vector().zero());
														player.setVelocity(dir.multiply(0.5));
													}
													else
													{
														// After the pull the player hangs in place: this
														// branch runs every tick, zeroing velocity, until
														// sneak is pressed or the grapple is cancelled.
														GrappBlock.put(player, GrapBlock);
														player.setVelocity(dir.zero());
														// If sneak was pressed, the grapple ends and the
														// player is teleported onto the landing block with
														// the same view direction and with fall distance
														// cleared.
														if(GrapSneak.containsKey(player))
														{
															if(Grap.containsKey(player))
															{
																Grap.get(player).cancel();
																Grap.remove(player);
															}
															if(GrapNum.containsKey(player))
															{
																GrapNum.remove(player);
															}
															if(GrapSneak.containsKey(player))
															{
																GrapSneak.remove(player);
															}
															if(GrappBlock.containsKey(player))
															{
																Location ToTeleport = GrappBlock.get(player).getLocation();
																ToTeleport.setYaw(player.getLocation().getYaw());
																ToTeleport.setPitch (player.getLocation().getPitch());
																player.teleport(ToTeleport);
																player.setFallDistance(0.0f);
																GrappBlock.remove(player);
															}
														}
													}
												}

											}, 1l, 1l);
											// Any earlier task was already cancelled above, so
											// only the map entry is replaced.
											if(Grap.containsKey(player))
											{
												Grap.remove(player);
											}
											Grap.put(player, task);
										}
										else
										{
											player.sendMessage(ChatColor.RED + "Nothing to stand on!");
										}
									}
								}
							}
						}
					}
				}
			}
			// Still inside the leggings check: a sneaking left click with an empty hand opens the
			// belt.
			if(action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK))
			{
				if(player.getItemInHand().getType().equals(Material.AIR))
				{
					if(player.isSneaking())
					{
						if(BatmanCostume(player, "leggings"))
						{
							// Sneak-left-clicking with an empty hand opens the belt. Each player
							// gets one 9-slot inventory, kept in UtilityBelt under the player's id so
							// its contents persist between openings and across a rejoin.
							Inventory invent = Bukkit.createInventory(null, 9, "Utility Belt");
							if(UtilityBelt.containsKey(player.getUniqueId()))
							{
								invent = UtilityBelt.get(player.getUniqueId());
							}
							else
							{
								UtilityBelt.put(player.getUniqueId(), invent);
							}
							player.openInventory(invent);
						}
					}
				}
			}
		}
	}
	@EventHandler
	public void selectUtility(InventoryClickEvent event)
	{
		String title = event.getInventory().getTitle();
		if(title.equals("Utility Belt"))
		{
			
		}
	}
}
