/*
 * Builds eight custom items when the plugin is enabled and registers a shaped crafting recipe that
 * yields each one. Every item goes through Setname first, which gives it a display name and a
 * one-line lore of "Batman". The four armor pieces are then dyed through their leather meta and
 * enchanted before their recipes are made. The listener registered in onEnable gets its events
 * from the same plugin instance.
 */
package me.rentador.batman;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
   /**
    * Shared by onEnable and onDisable, so enable and disable messages go to the logger named
    * "Minecraft".
    */
   Logger Log = Logger.getLogger("Minecraft");


   public void onEnable(){
	   
	   Log.info("Batman Enabled");
	   
	   PluginManager manager = getServer().getPluginManager();
	   // Registers the listener with this plugin as its owner, so its handlers are tied to this
	   // plugin's lifetime.
	   manager.registerEvents(new BatmanListener(),this);
		  
	   ItemStack BatmansHood = new ItemStack(Material.LEATHER_HELMET,1);
	   BatmansHood = Setname(BatmansHood, ChatColor.WHITE + "Batman's Mask", "Batman");
	   // The meta is read after Setname, so the cast leather meta still holds the name and lore;
	   // writing it back with setItemMeta stores the black color on the item.
	   LeatherArmorMeta BatmansHoodsMeta =(LeatherArmorMeta) BatmansHood.getItemMeta();
		  BatmansHoodsMeta.setColor(Color.BLACK);
		  BatmansHood.setItemMeta(BatmansHoodsMeta);
		  // addUnsafeEnchantment is used because level 100 is above the enchantment's normal
		  // maximum, which the checked variant would refuse.
		  BatmansHood.addUnsafeEnchantment(Enchantment.DURABILITY,100);
		  // The recipe's result is a new ItemStack built from the finished hood. The two-row shape
		  // "lll","ldl" takes five leather around one emerald, laid out as three leather over
		  // leather, emerald, leather.
		  ShapedRecipe BH = new ShapedRecipe(new ItemStack(BatmansHood))
			.shape("lll","ldl")
			.setIngredient('d', Material.EMERALD)
			.setIngredient('l', Material.LEATHER);
		  Bukkit.addRecipe(BH);
		  
	   ItemStack BatmansChest = new ItemStack(Material.LEATHER_CHESTPLATE,1);
	   BatmansChest = Setname(BatmansChest, ChatColor.WHITE + "Batman's Chestplate", "Batman");
	   LeatherArmorMeta BatmansChestsMeta =(LeatherArmorMeta) BatmansChest.getItemMeta();
		  BatmansChestsMeta.setColor(Color.BLACK);
		  BatmansChest.setItemMeta(BatmansChestsMeta);
		  BatmansChest.addUnsafeEnchantment(Enchantment.DURABILITY,100);
		  ShapedRecipe BC = new ShapedRecipe(new ItemStack(BatmansChest))
			.shape("ldl","lll","lll")
			.setIngredient('d', Material.EMERALD)
			.setIngredient('l', Material.LEATHER);
		  Bukkit.addRecipe(BC);
		  
		  ItemStack BatmansLeggings= new ItemStack(Material.LEATHER_LEGGINGS,1);
		   BatmansLeggings = Setname(BatmansLeggings, ChatColor.WHITE + "Batman's Leggings", "Batman");
		   LeatherArmorMeta BatmansLeggingssMeta =(LeatherArmorMeta) BatmansLeggings.getItemMeta();
			  BatmansLeggingssMeta.setColor(Color.BLACK);
			  BatmansLeggings.setItemMeta(BatmansLeggingssMeta);
			  BatmansLeggings.addUnsafeEnchantment(Enchantment.DURABILITY,100);
			  ShapedRecipe BL = new ShapedRecipe(new ItemStack(BatmansLeggings))
				.shape("lll","ldl","lal")
				.setIngredient('d', Material.EMERALD)
				.setIngredient('l', Material.LEATHER);
			  Bukkit.addRecipe(BL);
		  
		  ItemStack BatmansShoes= new ItemStack(Material.LEATHER_BOOTS,1);
		   BatmansShoes = Setname(BatmansShoes, ChatColor.WHITE + "Batman's Boots", "Batman");
		   LeatherArmorMeta BatmansShoessMeta =(LeatherArmorMeta) BatmansShoes.getItemMeta();
			  BatmansShoessMeta.setColor(Color.GRAY);
			  BatmansShoes.setItemMeta(BatmansShoessMeta);
			  BatmansShoes.addUnsafeEnchantment(Enchantment.DURABILITY,100);
			  ShapedRecipe BB = new ShapedRecipe(new ItemStack(BatmansShoes))
				.shape("ldl","lal")
				.setIngredient('d', Material.EMERALD)
				.setIngredient('l', Material.LEATHER);
			  Bukkit.addRecipe(BB);
			  
			  // The tools are not leather armor, so they get no color cast or enchantment, only a
			  // name and lore from Setname.
			  ItemStack GrapplingGun = new ItemStack(Material.STICK,1);
			  GrapplingGun = Setname(GrapplingGun, "Grappling Gun", "Batman"); 
		      ShapedRecipe GG = new ShapedRecipe(new ItemStack(GrapplingGun))
					.shape("isd","aai")
					.setIngredient('i', Material.IRON_INGOT)
					.setIngredient('d', Material.EMERALD)
					.setIngredient('s', Material.STRING);
				  Bukkit.addRecipe(GG);
				  
			  ItemStack ExplosiveGel = new ItemStack(Material.BLAZE_POWDER,1);
			  ExplosiveGel = Setname(ExplosiveGel, ChatColor.WHITE + "Explosive Gel", "Batman"); 
			  ShapedRecipe EG = new ShapedRecipe(new ItemStack(ExplosiveGel))
					.shape("ttt","idi","aai")
					.setIngredient('i', Material.IRON_INGOT)
					.setIngredient('d', Material.EMERALD)
					.setIngredient('t', Material.TNT);
				  Bukkit.addRecipe(EG);
				  
		      ItemStack LineLauncher = new ItemStack(Material.WOOD_PICKAXE,1);
			  LineLauncher = Setname(LineLauncher, "Line Launcher", "Batman"); 
			  ShapedRecipe LL = new ShapedRecipe(new ItemStack(LineLauncher))
					.shape("isi","idi","aia")
					.setIngredient('i', Material.IRON_INGOT)
					.setIngredient('d', Material.EMERALD)
					.setIngredient('s', Material.STRING);
				  Bukkit.addRecipe(LL);
				  
			  ItemStack Shuriken = new ItemStack(Material.NETHER_STAR,1);
			  Shuriken = Setname(Shuriken, ChatColor.WHITE + "Batarang", "Batman"); 
			  ShapedRecipe S = new ShapedRecipe(new ItemStack(Shuriken))
					.shape("idi","aia")
					.setIngredient('i', Material.IRON_INGOT)
					.setIngredient('d', Material.EMERALD);
				  Bukkit.addRecipe(S);
 
   }
   
   public void onDisable(){

   	 // Logs the shutdown through the same logger used at enable.
   	 Log.info("Batman Disabled");
   }
   
   /**
    * Changes the given item's meta in place and returns that same item, so callers can assign the
    * result or ignore it. The display name is always set, while the lore is a single-element list
    * holding Description.
    */
   public static ItemStack Setname(ItemStack item, String Name, String Description) {//Set Items Lore/Description
	   ItemMeta meta = item.getItemMeta();
	   List<String> lore = Arrays.asList(Description);
	   // An empty Description leaves the lore unset, but the display name is still written.
	   if(!Description.equals(""))
	   meta.setLore(lore);
	   meta.setDisplayName(Name);
	   item.setItemMeta(meta);
	   return item;
	   }

}
