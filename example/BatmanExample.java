// Example start: plays the server's part with the stand-in server from stubs/. It loads the plug-in from
// plugin.yml, suits one player in the crafted gear, fires the grappling gun at a block above it and ticks.
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ShapedRecipe;

public class BatmanExample
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Bukkit.setServer(server);
		World world = server.createWorld();
		server.loadPlugins();
		List<ShapedRecipe> recipes = server.getRecipes();
		Location start = new Location(world, 0.5, 64, 0.5);
		start.setPitch(-90);
		Player player = new Player(start);
		player.getInventory().setHelmet(recipes.get(0).getResult());
		player.getInventory().setChestplate(recipes.get(1).getResult());
		player.getInventory().setLeggings(recipes.get(2).getResult());
		player.getInventory().setBoots(recipes.get(3).getResult());
		player.setItemInHand(recipes.get(4).getResult());
		world.getBlockAt(0, 72, 0).setType(Material.STONE);
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
		for (int tick = 0; tick < 20; tick++)
		{
			server.tick();
		}
		print("Pulled up to", player.getLocation());
		player.setSneaking(true);
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player, true));
		server.tick();
		print("Standing on the block at", player.getLocation());
		server.getPluginManager().disablePlugins();
	}

	private static void print(String what, Location at)
	{
		System.out.printf("%s x=%.2f y=%.2f z=%.2f%n", what, at.getX(), at.getY(), at.getZ());
	}
}
