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
   Logger Log = Logger.getLogger("Minecraft");


   /**
    * Builds black leather armour (grey boots) and tool items, all with "Batman" lore, and
    * registers one shaped recipe per item.
    */
   public void onEnable(){
	   
	   Log.info("Batman Enabled");
	   
	   PluginManager manager = getServer().getPluginManager();
	   manager.registerEvents(new BatmanListener(),this);
		  
	   ItemStack RobinsHood = new ItemStack(Material.LEATHER_HELMET,1);
	   RobinsHood = Setname(RobinsHood, ChatColor.WHITE + "Batman's Mask", "Batman");
	   // This cast works only for leather armour materials; any other material throws
	   // ClassCastException. The meta is read after Setname, so the name and lore set there are
	   // kept.
	   LeatherArmorMeta RobinsHoodsMeta =(LeatherArmorMeta) RobinsHood.getItemMeta();
		  RobinsHoodsMeta.setColor(Color.BLACK);
		  // getItemMeta returns a copy, so the colour only takes effect once it is written back
		  // here.
		  RobinsHood.setItemMeta(RobinsHoodsMeta);
		  // This must follow setItemMeta, because the meta copy was taken before the enchantment
		  // and writing it back later would remove it. The unsafe call allows level 100, above the
		  // normal Unbreaking limit.
		  RobinsHood.addUnsafeEnchantment(Enchantment.DURABILITY,100);
		  // The recipe result is a copy of the configured stack. A two-row shape makes a recipe
		  // three wide and two high.
		  ShapedRecipe RH = new ShapedRecipe(new ItemStack(RobinsHood))
			.shape("lll","ldl")
			.setIngredient('d', Material.EMERALD)
			.setIngredient('l', Material.LEATHER);
		  Bukkit.addRecipe(RH);
		  
	   ItemStack RobinsChest = new ItemStack(Material.LEATHER_CHESTPLATE,1);
	   RobinsChest = Setname(RobinsChest, ChatColor.WHITE + "Batman's Chestplate", "Batman");
	   LeatherArmorMeta RobinsChestsMeta =(LeatherArmorMeta) RobinsChest.getItemMeta();
		  RobinsChestsMeta.setColor(Color.BLACK);
		  RobinsChest.setItemMeta(RobinsChestsMeta);
		  RobinsChest.addUnsafeEnchantment(Enchantment.DURABILITY,100);
		  ShapedRecipe RC = new ShapedRecipe(new ItemStack(RobinsChest))
			.shape("ldl","lll","lll")
			.setIngredient('d', Material.EMERALD)
			.setIngredient('l', Material.LEATHER);
		  Bukkit.addRecipe(RC);
		  
		  ItemStack RobinsLeggings= new ItemStack(Material.LEATHER_LEGGINGS,1);
		   RobinsLeggings = Setname(RobinsLeggings, ChatColor.WHITE + "Batman's Leggings", "Batman");
		   LeatherArmorMeta RobinsLeggingssMeta =(LeatherArmorMeta) RobinsLeggings.getItemMeta();
			  RobinsLeggingssMeta.setColor(Color.BLACK);
			  RobinsLeggings.setItemMeta(RobinsLeggingssMeta);
			  RobinsLeggings.addUnsafeEnchantment(Enchantment.DURABILITY,100);
			  ShapedRecipe RL = new ShapedRecipe(new ItemStack(RobinsLeggings))
				.shape("lll","ldl","lal")
				.setIngredient('d', Material.EMERALD)
				.setIngredient('l', Material.LEATHER);
			  Bukkit.addRecipe(RL);
		  
		  ItemStack RobinsShoes= new ItemStack(Material.LEATHER_BOOTS,1);
		   RobinsShoes = Setname(RobinsShoes, ChatColor.WHITE + "Batman's Boots", "Batman");
		   LeatherArmorMeta RobinsShoessMeta =(LeatherArmorMeta) RobinsShoes.getItemMeta();
			  RobinsShoessMeta.setColor(Color.GRAY);
			  RobinsShoes.setItemMeta(RobinsShoessMeta);
			  RobinsShoes.addUnsafeEnchantment(Enchantment.DURABILITY,100);
			  ShapedRecipe RB = new ShapedRecipe(new ItemStack(RobinsShoes))
				.shape("ldl","lal")
				.setIngredient('d', Material.EMERALD)
				.setIngredient('l', Material.LEATHER);
			  Bukkit.addRecipe(RB);
			  
			  ItemStack GrapplingGun = new ItemStack(Material.STICK,1);
			  // Unlike the armour and Batarang names, this name has no colour prefix.
			  GrapplingGun = Setname(GrapplingGun, "Grappling Gun", "Batman"); 
		      ShapedRecipe GG = new ShapedRecipe(new ItemStack(GrapplingGun))
					.shape("isd","aai")
					.setIngredient('i', Material.IRON_INGOT)
					.setIngredient('d', Material.EMERALD)
					.setIngredient('s', Material.STRING);
				  Bukkit.addRecipe(GG);
				  
			  ItemStack BulletShield = new ItemStack(Material.BLAZE_POWDER,1);
			  BulletShield = Setname(BulletShield, ChatColor.WHITE + "Explosive Gel", "Batman"); 
			  ShapedRecipe BS = new ShapedRecipe(new ItemStack(BulletShield))
					.shape("ttt","idi","aai")
					.setIngredient('i', Material.IRON_INGOT)
					.setIngredient('d', Material.EMERALD)
					.setIngredient('t', Material.TNT);
				  Bukkit.addRecipe(BS);
				  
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

   	 Log.info("Batman Disabled");
   }
   
   /**
    * Changes and returns the same stack. The lore is a one-line list holding Description, and it
    * is left unset when Description is empty. A null Description throws NullPointerException at
    * the equals check.
    */
   public static ItemStack Setname(ItemStack item, String Name, String Description) {//Set Items Lore/Description
	   ItemMeta meta = item.getItemMeta();
	   List<String> lore = Arrays.asList(Description);
	   if(!Description.equals(""))
	   meta.setLore(lore);
	   meta.setDisplayName(Name);
	   item.setItemMeta(meta);
	   return item;
	   }

}
