/*
 * Opens a 27-slot "Vehicle Editor" view for the held vehicle, which must be a diamond hoe. The
 * held item is shown in the centre slot, between a name button and a speed button, and every other
 * slot holds grey filler panes. The name button's lore shows the vehicle's current display name.
 * This command only builds and opens the view; nothing here reacts to clicks in it.
 */
package nl.welvorio.mtvehicles.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SubCMDEdit implements SubCMD {

	@Override
	public String getPermission() {
	    return "mtvehicles.edit";
	}

		@Override
	  public String getName() {
	    return "edit";
	  }

	  public String getDescription() {
	    return "Pas de settings van een voertuig aan!";
	  }

	  public String getUsage() {
	    return "vehicle edit";
	  }

	public void execute(Player p, Command command, String[] args) {
	    // Checked first so that getType below is never called on null.
	    if (p.getItemInHand() == null) {
		    p.sendMessage(colorFormat("&cJe heb geen geldige voertuig in je hand!"));
	    	return;
   		}
    	if (!p.getItemInHand().getType().equals(Material.DIAMOND_HOE)) {
	    	p.sendMessage(colorFormat("&cJe heb geen geldige voertuig in je hand!"));
	    	return;
   		}
    	// No holder, three rows of nine slots. The title is the only thing that marks this view as
    	// the editor.
    	Inventory inv = Bukkit.createInventory(null, 27, "Vehicle Editor");
    	ItemStack groenglas = new ItemStack(Material.STAINED_GLASS_PANE, 1);
    	ItemMeta groenglasMeta = groenglas.getItemMeta();
    	// On this legacy stained glass material, the durability picks the colour: 5 lime for
    	// speed, 7 grey for filler, 3 light blue for the name button.
    	groenglas.setDurability((short)5);
    	groenglasMeta.setDisplayName(colorFormat("&eSpeed Instellingen"));
    	groenglas.setItemMeta(groenglasMeta);
    	ItemStack grijsglas = new ItemStack(Material.STAINED_GLASS_PANE, 1);
    	ItemMeta grijsglasMeta = grijsglas.getItemMeta();
    	grijsglas.setDurability((short)7);
    	// A single space as the name keeps the filler panes from showing a tooltip title.
    	grijsglasMeta.setDisplayName(" ");
    	grijsglas.setItemMeta(grijsglasMeta);
    	ItemStack blauwglas = new ItemStack(Material.STAINED_GLASS_PANE, 1);
    	ItemMeta blauwglasMeta = blauwglas.getItemMeta();
    	blauwglas.setDurability((short)3);
    	List<String> goldlore = new ArrayList<String>();
    	goldlore.add(colorFormat("&cHuidige naam:"));
    	// The second lore line is the held vehicle's display name in gold, read at the moment the
    	// menu opens.
    	goldlore.add(colorFormat("&6" + p.getInventory().getItemInHand().getItemMeta().getDisplayName()));
    	blauwglasMeta.setLore(goldlore);
    	blauwglasMeta.setDisplayName(colorFormat("&eVerander Naam!"));
    	blauwglas.setItemMeta(blauwglasMeta);
    	// Rows 0-8 and 18-26 are all filler. In the middle row, 9, 10, 12, 14, 16 and 17 are
    	// filler, which leaves 11, 13 and 15 for the buttons and the vehicle.
    	inv.setItem(0, grijsglas);
    	inv.setItem(1, grijsglas);
    	inv.setItem(2, grijsglas);
    	inv.setItem(3, grijsglas);
    	inv.setItem(4, grijsglas);
    	inv.setItem(5, grijsglas);
    	inv.setItem(6, grijsglas);
    	inv.setItem(7, grijsglas);
    	inv.setItem(8, grijsglas);
    	inv.setItem(9, grijsglas);
    	inv.setItem(10, grijsglas);
    	inv.setItem(12, grijsglas);
    	inv.setItem(14, grijsglas);
    	inv.setItem(16, grijsglas);
    	inv.setItem(17, grijsglas);
    	inv.setItem(18, grijsglas);
    	inv.setItem(19, grijsglas);
    	inv.setItem(20, grijsglas);
    	inv.setItem(21, grijsglas);
    	inv.setItem(22, grijsglas);
    	inv.setItem(23, grijsglas);
    	inv.setItem(24, grijsglas);
    	inv.setItem(25, grijsglas);
    	inv.setItem(26, grijsglas);
    	// The centre slot shows the held vehicle itself.
    	inv.setItem(13, p.getInventory().getItemInHand());
    	inv.setItem(11, blauwglas);
    	inv.setItem(15, groenglas);
		p.openInventory(inv);
	}
	  
	/**
	 * Each '&' becomes '§', so "&eSpeed" turns into "§eSpeed".
	 */
	public String colorFormat(String s) {
		return s.replace('&', '§');
	}
}
