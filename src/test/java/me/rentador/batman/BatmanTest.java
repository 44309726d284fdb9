package me.rentador.batman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** What the plug-in does, loaded from plugin.yml by the stand-in server and driven by the events a player gives. */
public class BatmanTest
{
	/**
	 * Positions in server.getRecipes(), in the order the plug-in adds its recipes;
	 * addsTheGearRecipes pins that order, so a change in it shifts every item that gear hands out.
	 */
	private static final int MASK = 0, CHEST = 1, LEGGINGS = 2, BOOTS = 3, GUN = 4, GEL = 5, LAUNCHER = 6, BATARANG = 7;
	/**
	 * Message text of each record the handler receives while attached, in arrival order;
	 * startsAndStops compares it with the exact lines.
	 */
	private final List<String> logged = new ArrayList<String>();
	/**
	 * It only keeps messages, so flush and close have nothing to do.
	 */
	private final Handler handler = new Handler()
	{
		public void publish(LogRecord record)
		{
			logged.add(record.getMessage());
		}

		public void flush()
		{
		}

		public void close()
		{
		}
	};
	private Server server;
	private World world;

	/**
	 * The handler goes on before loadPlugins so the enable line is caught. Bukkit.setServer also
	 * comes first, because static Bukkit calls such as addRecipe go through the stored server and
	 * would fail on null.
	 */
	@Before
	public void start() throws Exception
	{
		Logger.getLogger("Minecraft").addHandler(handler);
		server = new Server();
		Bukkit.setServer(server);
		world = server.createWorld();
		server.loadPlugins();
	}

	/**
	 * Disabling comes before the handler is removed, so the disable line is still recorded.
	 */
	@After
	public void stop()
	{
		server.getPluginManager().disablePlugins();
		Logger.getLogger("Minecraft").removeHandler(handler);
	}

	/**
	 * recipe is one of the index constants; the item is whatever getResult of that recipe gives.
	 */
	private ItemStack gear(int recipe)
	{
		return server.getRecipes().get(recipe).getResult();
	}

	/** A player at (0.5, 64, 0.5) facing east, in the crafted mask, chestplate and leggings. */
	private Player suited(int held)
	{
		// Yaw -90 makes Location.getDirection give (1, 0, 0), since -sin(-90°)·cos 0 = 1, so the
		// player faces +x.
		Location at = new Location(world, 0.5, 64, 0.5);
		at.setYaw(-90);
		Player player = new Player(at);
		player.getInventory().setHelmet(gear(MASK));
		player.getInventory().setChestplate(gear(CHEST));
		player.getInventory().setLeggings(gear(LEGGINGS));
		// A negative held leaves the hand empty, as AIR with amount 0; boots are not put on here.
		player.setItemInHand(held < 0 ? new ItemStack(Material.AIR, 0) : gear(held));
		return player;
	}

	/**
	 * Hands back the same event so a test can read the damage or cancelled flag the listeners left
	 * on it.
	 */
	private <T extends Event> T call(T event)
	{
		server.getPluginManager().callEvent(event);
		return event;
	}

	private void click(Player player, Action action)
	{
		// The clicked block is always null here, for block actions too.
		call(new PlayerInteractEvent(player, action, null));
	}

	private void move(Player player, double dx, double dy, double dz)
	{
		// getLocation gives a copy, so from keeps the old place while the second copy is moved.
		// The player is teleported before the event is fired, so listeners already find it at the
		// destination.
		Location from = player.getLocation();
		player.teleport(player.getLocation().add(dx, dy, dz));
		call(new PlayerMoveEvent(player, from, player.getLocation()));
	}

	private void ticks(int count)
	{
		// Each Server.tick runs the due scheduler tasks, then moves every entity by its velocity.
		for (int i = 0; i < count; i++)
		{
			server.tick();
		}
	}

	private static void look(Player player, float pitch)
	{
		// The location is a copy, so it must be teleported back for the new pitch to count; yaw
		// and position stay.
		Location at = player.getLocation();
		at.setPitch(pitch);
		player.teleport(at);
	}

	private void stone(int x, int y, int z)
	{
		// World keeps one Block per position, so the type set here is what later lookups see.
		world.getBlockAt(x, y, z).setType(Material.STONE);
	}

	private static void assertAt(double x, double y, double z, Entity entity)
	{
		assertVector(x, y, z, entity.getLocation().toVector());
	}

	private static void assertVector(double x, double y, double z, Vector vector)
	{
		// The 1e-9 tolerance absorbs rounding from the trigonometry in getDirection.
		assertEquals(x, vector.getX(), 1e-9);
		assertEquals(y, vector.getY(), 1e-9);
		assertEquals(z, vector.getZ(), 1e-9);
	}

	@Test
	public void startsAndStops()
	{
		assertEquals(Arrays.asList("Batman Enabled"), logged);
		assertTrue(server.getPluginManager().getPlugin("Batman") instanceof Main);
		// Eight recipes, one for each index constant from MASK to BATARANG.
		assertEquals(8, server.getRecipes().size());
		server.getPluginManager().disablePlugins();
		assertEquals(Arrays.asList("Batman Enabled", "Batman Disabled"), logged);
	}

	@Test
	public void addsTheGearRecipes()
	{
		String leather = "{d=EMERALD, l=LEATHER}";
		Object[][] expected = {
			{Material.LEATHER_HELMET, "\u00a7fBatman's Mask", "[lll, ldl]", leather, Color.BLACK},
			{Material.LEATHER_CHESTPLATE, "\u00a7fBatman's Chestplate", "[ldl, lll, lll]", leather, Color.BLACK},
			{Material.LEATHER_LEGGINGS, "\u00a7fBatman's Leggings", "[lll, ldl, lal]", leather, Color.BLACK},
			{Material.LEATHER_BOOTS, "\u00a7fBatman's Boots", "[ldl, lal]", leather, Color.GRAY},
			{Material.STICK, "Grappling Gun", "[isd, aai]", "{d=EMERALD, i=IRON_INGOT, s=STRING}", null},
			{Material.BLAZE_POWDER, "\u00a7fExplosive Gel", "[ttt, idi, aai]", "{d=EMERALD, i=IRON_INGOT, t=TNT}", null},
			{Material.WOOD_PICKAXE, "Line Launcher", "[isi, idi, aia]", "{d=EMERALD, i=IRON_INGOT, s=STRING}", null},
			{Material.NETHER_STAR, "\u00a7fBatarang", "[idi, aia]", "{d=EMERALD, i=IRON_INGOT}", null}};
		for (int i = 0; i < expected.length; i++)
		{
			ShapedRecipe recipe = server.getRecipes().get(i);
			ItemStack result = recipe.getResult();
			ItemMeta meta = result.getItemMeta();
			assertEquals(expected[i][0], result.getType());
			assertEquals(expected[i][1], meta.getDisplayName());
			assertEquals(Arrays.asList("Batman"), meta.getLore());
			assertEquals(expected[i][2], Arrays.toString(recipe.getShape()));
			// A TreeMap sorts the ingredient keys, so the expected text does not depend on the
			// order of the plug-in's map.
			assertEquals(expected[i][3], new TreeMap<Character, Material>(recipe.getIngredientMap()).toString());
			// Only the four leather pieces have a colour, and only they are checked for DURABILITY
			// at level 100.
			if (expected[i][4] != null)
			{
				assertSame(expected[i][4], ((LeatherArmorMeta) meta).getColor());
				assertEquals(100, result.getEnchantmentLevel(Enchantment.DURABILITY));
			}
		}
	}

	@Test
	public void maskTriplesTheWearersBlows()
	{
		Player batman = suited(-1);
		Player other = new Player(new Location(world, 3, 64, 0));
		Player third = new Player(new Location(world, 5, 64, 0));
		// The masked player's 4 becomes 12, three times as much; the unmasked attacker's 4 stays
		// 4.
		assertEquals(12, call(new EntityDamageByEntityEvent(batman, other, DamageCause.ENTITY_ATTACK, 4)).getDamage(), 0);
		assertEquals(4, call(new EntityDamageByEntityEvent(other, third, DamageCause.ENTITY_ATTACK, 4)).getDamage(), 0);
	}

	@Test
	public void chestplateQuartersDamageAndBouncesFalls()
	{
		Player player = suited(-1);
		// The chestplate cuts 10 to 2.5, a quarter, without cancelling the event.
		EntityDamageEvent hit = call(new EntityDamageEvent(player, DamageCause.ENTITY_ATTACK, 10));
		assertEquals(2.5, hit.getDamage(), 0);
		assertFalse(hit.isCancelled());
		// Falling at -1, the fall damage is cancelled and the velocity is replaced by (0, 3, 0).
		player.setVelocity(new Vector(0, -1, 0));
		assertTrue(call(new EntityDamageEvent(player, DamageCause.FALL, 8)).isCancelled());
		assertVector(0, 3, 0, player.getVelocity());
	}

	@Test
	public void sneakRightClickTogglesGliding()
	{
		Player player = suited(-1);
		// Sneaking plus a right-click in air with an empty hand switches gliding on; a move facing
		// east at pitch 0 then sets velocity (0.3, 0, 0).
		player.setSneaking(true);
		click(player, Action.RIGHT_CLICK_AIR);
		move(player, 0, 0, 0);
		assertVector(0.3, 0, 0, player.getVelocity());
		// While gliding, fall damage is cancelled but the velocity is left at (0, -1, 0), unlike
		// the bounce in the chestplate test.
		player.setVelocity(new Vector(0, -1, 0));
		assertTrue(call(new EntityDamageEvent(player, DamageCause.FALL, 8)).isCancelled());
		assertVector(0, -1, 0, player.getVelocity());
		// At pitch -20, looking up, a move leaves the velocity at zero.
		look(player, -20);
		move(player, 0, 0, 0);
		assertVector(0, 0, 0, player.getVelocity());
		// The second click turns gliding off, so a level move no longer pushes.
		click(player, Action.RIGHT_CLICK_AIR);
		look(player, 0);
		move(player, 0, 0, 0);
		assertVector(0, 0, 0, player.getVelocity());
	}

	@Test
	public void grapplingGunPullsAndPutsThePlayerOnTheBlock()
	{
		Player player = suited(GUN);
		// Straight up, toward the stone 8 blocks above at y 72; fall distance 5 is set so its
		// reset can be checked.
		look(player, -90);
		player.setFallDistance(5);
		stone(0, 72, 0);
		click(player, Action.RIGHT_CLICK_AIR);
		ticks(20);
		// After 20 ticks the player is in block 71, just under the stone.
		assertEquals(71, player.getLocation().getBlockY());
		// Sneaking and the toggle event lift the player onto the stone. (0, 73, 0) is the block's
		// corner one above 72, with yaw and pitch kept and fall distance back to 0.
		player.setSneaking(true);
		call(new PlayerToggleSneakEvent(player, true));
		ticks(3);
		assertAt(0, 73, 0, player);
		assertEquals(-90, player.getLocation().getYaw(), 0);
		assertEquals(-90, player.getLocation().getPitch(), 0);
		assertEquals(0, player.getFallDistance(), 0);
	}

	@Test
	public void grapplingGunRefusesAndLetsGo()
	{
		Player player = suited(GUN);
		look(player, -90);
		// Three refusals in order: nothing above gives "Out of range"; stone at 65, one block
		// above the player's block, gives "Too low"; stone at 70 with stone at 71 on top gives
		// "Nothing to stand on!".
		click(player, Action.RIGHT_CLICK_AIR);
		stone(0, 65, 0);
		click(player, Action.RIGHT_CLICK_AIR);
		world.getBlockAt(0, 65, 0).setType(Material.AIR);
		stone(0, 70, 0);
		stone(0, 71, 0);
		click(player, Action.RIGHT_CLICK_AIR);
		assertEquals(Arrays.asList("\u00a7cOut of range", "\u00a7cToo low", "\u00a7cNothing to stand on!"), player.getMessages());
		// No refusal moves the player, which is still at the start after 5 ticks.
		ticks(5);
		assertAt(0.5, 64, 0.5, player);
		// With 71 cleared, the stone at 70 is accepted. The sneak is pressed and released two
		// ticks into the pull, and y stops changing after that, though isSneaking is never set as
		// it is in the pull test.
		world.getBlockAt(0, 71, 0).setType(Material.AIR);
		click(player, Action.RIGHT_CLICK_AIR);
		ticks(2);
		call(new PlayerToggleSneakEvent(player, true));
		call(new PlayerToggleSneakEvent(player, false));
		double y = player.getLocation().getY();
		ticks(5);
		assertEquals(y, player.getLocation().getY(), 0);
	}

	@Test
	public void batarangSlowsWhatItHitsAndGoesWhenItLands()
	{
		Player player = suited(BATARANG);
		Player target = new Player(new Location(world, 8, 64, 0));
		click(player, Action.LEFT_CLICK_AIR);
		// The player is entity 0 and the target 1, because entities join the world list in
		// creation order, so the thrown arrow is index 2.
		Arrow arrow = (Arrow) world.getEntities().get(2);
		assertTrue(arrow.doesBounce());
		// Thrown east at speed 5, bouncing.
		assertVector(5, 0, 0, arrow.getVelocity());
		// An arrow hit has its damage zeroed, removes the arrow and gives the target SLOW for 100
		// ticks at amplifier 600.
		EntityDamageByEntityEvent hit = call(new EntityDamageByEntityEvent(arrow, target, DamageCause.ENTITY_ATTACK, 6));
		assertEquals(0, hit.getDamage(), 0);
		assertFalse(world.getEntities().contains(arrow));
		PotionEffect slow = target.getActivePotionEffects().get(0);
		assertEquals(Arrays.asList(PotionEffectType.SLOW, 100, 600), Arrays.asList(slow.getType(), slow.getDuration(), slow.getAmplifier()));
		// The first arrow is gone, so the new throw is again index 2, and its ProjectileHitEvent
		// removes it.
		click(player, Action.LEFT_CLICK_BLOCK);
		Entity landed = world.getEntities().get(2);
		call(new ProjectileHitEvent(landed));
		assertFalse(world.getEntities().contains(landed));
	}

	@Test
	public void explosiveGelShowsAsTntAndDetonates()
	{
		Player player = suited(GEL);
		stone(5, 65, 0);
		// Spraying cancels the click and sends the player a TNT block change at the stone.
		assertTrue(call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(5, 65, 0))).isCancelled());
		assertEquals(Arrays.asList("TNT:1@5,65,0"), player.getBlockChanges());
		ticks(1);
		// After one tick and a move, two more changes have gone out, the last being
		// "TNT:0@5,65,0".
		move(player, 0.1, 0, 0);
		assertEquals(Arrays.asList("TNT:1@5,65,0", "TNT:1@5,65,0", "TNT:0@5,65,0"), player.getBlockChanges());
		// A left-click in air detonates, and the sprayed stone becomes air.
		click(player, Action.LEFT_CLICK_AIR);
		assertEquals(Material.AIR, world.getBlockAt(5, 65, 0).getType());
	}

	@Test
	public void explosiveGelRefusesAFourthAndDetonatesOnlyTheBlockLookedAt()
	{
		Player player = suited(GEL);
		// Three sprays are taken; the fourth, at (0, 60, 0), gets the one refusal.
		int[][] blocks = {{5, 65, 0}, {0, 65, 5}, {0, 65, -5}, {0, 60, 0}};
		for (int[] at : blocks)
		{
			stone(at[0], at[1], at[2]);
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(at[0], at[1], at[2])));
		}
		assertEquals(Arrays.asList("\u00a7cYou have already sprayed some gel!"), player.getMessages());
		// Facing east, only (5, 65, 0), which is ahead, is blown up; the blocks at z 5 and z -5
		// stay.
		click(player, Action.LEFT_CLICK_BLOCK);
		assertEquals(Material.AIR, world.getBlockAt(5, 65, 0).getType());
		assertEquals(Material.STONE, world.getBlockAt(0, 65, 5).getType());
		assertEquals(Material.STONE, world.getBlockAt(0, 65, -5).getType());
		// Spraying (0, 60, 0) again adds no message, so the detonation freed room for it.
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 60, 0)));
		assertEquals(1, player.getMessages().size());
	}

	/** A suited player launched east along the line from (-5, 65, 0) to (10, 65, 0), one tick into the ride. */
	private Player launched()
	{
		Player player = suited(LAUNCHER);
		stone(10, 65, 0);
		stone(-5, 65, 0);
		click(player, Action.RIGHT_CLICK_AIR);
		ticks(1);
		// One tick moves the player 0.75 toward +x, from 0.5 to 1.25.
		assertAt(1.25, 64, 0.5, player);
		return player;
	}

	@Test
	public void lineLauncherRidesTowardTheBlockAhead()
	{
		Player player = launched();
		player.setSneaking(true);
		// While sneaking, a tick advances only 0.01.
		ticks(1);
		assertAt(1.26, 64, 0.5, player);
		player.setSneaking(false);
		ticks(20);
		double x = player.getLocation().getX();
		// Released, 20 ticks bring x within [9, 11), near the stone at 10, and 5 more ticks leave
		// it there.
		assertTrue(x >= 9 && x < 11);
		ticks(5);
		assertEquals(x, player.getLocation().getX(), 0);
	}

	@Test
	public void lineLauncherNeedsABlockOnBothSides()
	{
		Player player = suited(LAUNCHER);
		stone(10, 65, 0);
		// With stone only ahead and none at x -5, 3 ticks leave the player where it started.
		click(player, Action.RIGHT_CLICK_AIR);
		ticks(3);
		assertAt(0.5, 64, 0.5, player);
	}

	@Test
	public void droppingAnItemWhileRidingSitsOnGlass()
	{
		Player player = launched();
		ticks(1);
		// The drop is cancelled; glass appears at (2, 65, 0) and the player is put on top of it at
		// y 66.
		assertTrue(call(new PlayerDropItemEvent(player)).isCancelled());
		assertEquals(Material.GLASS, world.getBlockAt(2, 65, 0).getType());
		assertAt(2.0, 66, 0.5, player);
		// Further ticks leave the player on the glass.
		ticks(3);
		assertAt(2.0, 66, 0.5, player);
		// A move of 0.1 keeps the glass, while a further move of 1 removes it.
		move(player, 0.1, 0, 0);
		assertEquals(Material.GLASS, world.getBlockAt(2, 65, 0).getType());
		move(player, 1, 0, 0);
		assertEquals(Material.AIR, world.getBlockAt(2, 65, 0).getType());
	}

	private Objective sidebarAfterMove(Player player)
	{
		// A zero move lets the listener refresh the board; the result is null when no sidebar is
		// shown.
		move(player, 0, 0, 0);
		return player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
	}

	private Player holdingPlainLauncher()
	{
		Player player = suited(-1);
		// A plain wooden pickaxe with an empty lore line and no display name, not the crafted
		// launcher.
		ItemStack launcher = new ItemStack(Material.WOOD_PICKAXE, 1);
		ItemMeta meta = launcher.getItemMeta();
		meta.setLore(Arrays.asList(""));
		launcher.setItemMeta(meta);
		player.setItemInHand(launcher);
		return player;
	}

	@Test
	public void lineLauncherSidebarShowsWhereALineCanGo()
	{
		Player player = holdingPlainLauncher();
		// Stone 50 blocks ahead to the east gives the green "/\" entry score 1 and the red "\/"
		// entry score 0.
		stone(50, 65, 0);
		Objective sidebar = sidebarAfterMove(player);
		assertEquals("Line Launcher", sidebar.getDisplayName());
		assertEquals("[\u00a7a/\\, \u00a7c\\/]", player.getScoreboard().getEntries().toString());
		assertEquals(1, sidebar.getScore(Bukkit.getOfflinePlayer("\u00a7a/\\")).getScore());
		assertEquals(0, sidebar.getScore(Bukkit.getOfflinePlayer("\u00a7c\\/")).getScore());
		// Holding the grappling gun, the sidebar goes.
		player.setItemInHand(gear(GUN));
		assertNull(sidebarAfterMove(player));
	}

	@Test
	public void lineLauncherSidebarTurnsTheArrowsRedAndGreen()
	{
		Player player = holdingPlainLauncher();
		// Stone only behind, at x -50, swaps the colours.
		stone(-50, 65, 0);
		sidebarAfterMove(player);
		assertEquals("[\u00a7c/\\, \u00a7a\\/]", player.getScoreboard().getEntries().toString());
		// Stone ahead at x 51 changes nothing, whereas x 50 counted in the test above, so 51 is
		// past what is checked ahead.
		stone(51, 65, 0);
		sidebarAfterMove(player);
		assertEquals("[\u00a7c/\\, \u00a7a\\/]", player.getScoreboard().getEntries().toString());
	}

	@Test
	public void utilityBeltKeepsOneInventoryPerPlayer()
	{
		Player player = suited(-1);
		player.setSneaking(true);
		// A sneaking left-click in air opens a 9-slot "Utility Belt".
		click(player, Action.LEFT_CLICK_AIR);
		Inventory belt = player.getOpenInventory();
		assertEquals("Utility Belt", belt.getTitle());
		assertEquals(9, belt.getSize());
		belt.setItem(0, gear(GUN));
		call(new InventoryClickEvent(belt));
		player.openInventory(null);
		// After closing, a left-click on a block, still sneaking, reopens the same Inventory
		// object, which still holds the stick in slot 0.
		click(player, Action.LEFT_CLICK_BLOCK);
		assertSame(belt, player.getOpenInventory());
		assertEquals(Material.STICK, belt.getItem(0).getType());
		// A second player gets its own belt.
		Player other = suited(-1);
		other.setSneaking(true);
		click(other, Action.LEFT_CLICK_AIR);
		assertNotSame(belt, other.getOpenInventory());
		// A new Player with the same unique id, wearing no chestplate, gets the first belt back,
		// so belts follow the id rather than the Player object.
		Player rejoined = new Player(player.getUniqueId(), player.getLocation());
		rejoined.getInventory().setHelmet(gear(MASK));
		rejoined.getInventory().setLeggings(gear(LEGGINGS));
		rejoined.setSneaking(true);
		click(rejoined, Action.LEFT_CLICK_AIR);
		assertSame(belt, rejoined.getOpenInventory());
	}

	@Test
	public void yawToFaceGivesTheFaceBehindOrInFront()
	{
		// Under the stub Location, yaw 90 faces west and yaw -90 faces east, so EAST is behind in
		// the first call and ahead in the second; yaw 0 and 350 both face about south.
		assertEquals(BlockFace.EAST, BatmanListener.yawToFace(90));
		assertEquals(BlockFace.EAST, BatmanListener.yawToFace(-90, true));
		assertEquals(BlockFace.SOUTH, BatmanListener.yawToFace(350, true));
		assertEquals(BlockFace.SOUTH, BatmanListener.yawToFace(0, false));
	}

	@Test
	public void setnameLeavesTheLoreUnsetForAnEmptyDescription()
	{
		ItemStack item = new ItemStack(Material.STICK, 1);
		// Setname hands back the item it was given, and an empty description leaves the lore null.
		assertSame(item, Main.Setname(item, "Rope", ""));
		assertEquals("Rope", item.getItemMeta().getDisplayName());
		assertNull(item.getItemMeta().getLore());
	}

	@Test
	public void shiriekenHurtsWhatIsNearAndRemovesItself()
	{
		Player user = suited(-1);
		// near sits 1 block off the arrow at (10, 64, 0) in both x and z, and far sits 3 off in x.
		// Only near loses 6 health, from 20 to 14, and the user 9.5 away is untouched.
		Player near = new Player(new Location(world, 11, 64, 1));
		Player far = new Player(new Location(world, 13, 64, 0));
		Arrow thrown = new Arrow(new Location(world, 10, 64, 0));
		// Called directly, not through an event.
		new BatmanListener().Shirieken(user, thrown);
		assertEquals(14, near.getHealth(), 0);
		assertEquals(20, far.getHealth(), 0);
		assertEquals(20, user.getHealth(), 0);
		assertFalse(world.getEntities().contains(thrown));
	}

	@Test
	public void costumeNeedsTheMaskAndTheNamedPiece()
	{
		Player player = new Player(new Location(world, 0, 64, 0));
		// No helmet, another piece in the helmet slot, or an uncrafted leather helmet all fail;
		// only the crafted mask passes "none".
		assertFalse(BatmanListener.BatmanCostume(player, "none"));
		player.getInventory().setHelmet(gear(CHEST));
		assertFalse(BatmanListener.BatmanCostume(player, "none"));
		player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET, 1));
		assertFalse(BatmanListener.BatmanCostume(player, "none"));
		player.getInventory().setHelmet(gear(MASK));
		assertTrue(BatmanListener.BatmanCostume(player, "none"));
		String[] types = {"leggings", "boots", "chest"};
		for (String type : types)
		{
			assertFalse(type, BatmanListener.BatmanCostume(player, type));
		}
		// A grappling gun in the leggings slot passes "leggings", while a plain leather chestplate
		// fails "chest".
		player.getInventory().setLeggings(gear(GUN));
		player.getInventory().setBoots(gear(BOOTS));
		player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE, 1));
		assertTrue(BatmanListener.BatmanCostume(player, "leggings"));
		assertTrue(BatmanListener.BatmanCostume(player, "boots"));
		assertFalse(BatmanListener.BatmanCostume(player, "chest"));
		player.getInventory().setChestplate(gear(CHEST));
		assertTrue(BatmanListener.BatmanCostume(player, "chest"));
		// An unknown type fails even in full gear.
		assertFalse(BatmanListener.BatmanCostume(player, "cape"));
	}
}
