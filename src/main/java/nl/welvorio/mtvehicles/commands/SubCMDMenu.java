/*
 * Opens an 18-slot inventory of vehicle items for the sender of the menu subcommand, then confirms
 * in chat. Each entry is a diamond hoe that carItem builds from a durability value and a display
 * name, with colours set by colorFormat. getSkinItem builds a similar item whose lore also carries
 * a random plate from generateLicencePlate.
 */
package nl.welvorio.mtvehicles.commands;

import java.util.ArrayList;
import java.util.List;

import nl.welvorio.mtvehicles.utils.ItemFactory;

import org.apache.commons.lang.RandomStringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SubCMDMenu implements SubCMD {

	@Override
	public String getPermission() {
		return "mtvehicles.menu";
	}

	@Override
	public String getName() {
		return "menu";
	}

	@Override
	public String getDescription() {
		return "menu bericht.";
	}

	@Override
	public String getUsage() {
		return "vehicle menu";
	}

	@Override
	public void execute(Player p, Command command, String[] args) {
		// A null holder ties the inventory to no block or entity. The 18 slots are two rows of
		// nine, enough for the eleven items below, which addItem places in the first free slots in
		// call order.
		Inventory inv = Bukkit.createInventory(null, 18, "Voertuigen Menu");
		inv.addItem(carItem(1009, "Oxboard"));
		inv.addItem(carItem(1045, "Fiets"));
		inv.addItem(carItem(1013, "Motor"));
		inv.addItem(carItem(1064, "Sportief"));
		inv.addItem(carItem(1003, "Sedan"));
		inv.addItem(carItem(1005, "Politie"));
		inv.addItem(carItem(1006, "Hotrod"));
		inv.addItem(carItem(1193, "Racekar"));		
		inv.addItem(carItem(1132, "SUV"));
		inv.addItem(carItem(1202, "Hoverboard"));
		inv.addItem(carItem(1124, "Helicopter"));
		p.openInventory(inv);
		p.sendMessage(colorFormat("&2Je hebt het &avoertuigen&2 menu geopend."));
	
	}
	
	
	
	
	/**
	 * The lore is a blank line, the plate in green, then another blank line. Underscores in the
	 * name become " - ", so "Sedan_Blauw" shows as "Sedan - Blauw" in gold.
	 */
	public ItemStack getSkinItem(int durability, String name) {
		ItemStack is = new ItemStack(Material.DIAMOND_HOE);
		ItemMeta im = is.getItemMeta();
		im.setUnbreakable(true);
		String kenteken = generateLicencePlate();
		List<String> goldlore = new ArrayList<String>();
		goldlore.add(ChatColor.DARK_PURPLE + "");
		goldlore.add(ChatColor.GREEN + kenteken);
		goldlore.add(ChatColor.DARK_PURPLE + "");
		im.setLore(goldlore);
		im.setDisplayName(colorFormat("&6" + name.replace("_", " - ")));
		is.setDurability((short) durability);
		is.setItemMeta(im);
		return (is);
	}
	public ItemStack carItem(int durability, String name) {
		// The final setItemMeta call is what attaches the name and lore set below to the stack.
		ItemStack is =new ItemFactory(Material.DIAMOND_HOE).setDurability((short) durability).unbreakable().toItemStack();
		ItemMeta im = is.getItemMeta();
		im.setUnbreakable(true);
		List<String> goldlore = new ArrayList<String>();
		goldlore.add(ChatColor.DARK_PURPLE + "");
		im.setLore(goldlore);
		im.setDisplayName(colorFormat("&6" + name));
		is.setDurability((short) durability);
		is.setItemMeta(im);
		return (is);
	}
	
	public boolean isInt(String value, Player p) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (Throwable e) {
			p.sendMessage("getal moet een double zijn!");
			return false;
		}

	}
	
	/**
	 * Builds three groups of two random letters joined by dashes, then upper-cases them, so the
	 * draws "qw", "Er", "ty" give "QW-ER-TY".
	 */
	public static String generateLicencePlate() {
		StringBuilder plate = new StringBuilder();
		plate.append(RandomStringUtils.random(2, true, false)).append("-").append(RandomStringUtils.random(2, true, false)).append("-").append(RandomStringUtils.random(2, true, false));
		return plate.toString().toUpperCase();
	}
	
	
	
	
	
	

	
	
	
	
	/**
	 * Swaps every '&' for the section sign that Minecraft reads as a formatting code, so "&6Sedan"
	 * becomes "§6Sedan".
	 */
	public String colorFormat(String text) {
		return text.replace('&', '§');
	}
}
