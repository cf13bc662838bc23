package nl.welvorio.mtvehicles.events;

import java.util.ArrayList;
import java.util.List;

import nl.welvorio.mtvehicles.Main;
import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.NBTUtils;
import nl.welvorio.mtvehicles.voertuigen.SedanEnum;

import org.apache.commons.lang.RandomStringUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles clicks in the "Sedan Menu" inventory, giving the clicker a new vehicle item for the
 * clicked model.
 */
public class VehicleMenuEditClickEvent implements Listener {
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equalsIgnoreCase("Sedan Menu"))
			return;
		// Cancelled before any early return, so nothing can be moved in or out of the menu.
		e.setCancelled(true);
		ItemStack item = e.getCurrentItem();
		final Player p = (Player) e.getWhoClicked();
		p.getUniqueId();
		if (e.getCurrentItem() == null) {
			return;
		}
		if (item.getItemMeta().getDisplayName() == null) {
			return;
		}
		if (!item.getItemMeta().getDisplayName().contains("Sedan")) {
			return;
		}
		// The clicked item's durability picks the model; each SedanEnum constant with that value
		// gives one item.
		for (final SedanEnum alg : SedanEnum.class.getEnumConstants()) {
			if (item.getDurability() == alg.getNumVal()) {
				p.getInventory().addItem(new ItemStack[] { this.car(item.getDurability(), p, item.getItemMeta().getDisplayName()) });
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * Stores a new plate with the player as owner, rider and member, 100.0 fuel and default
	 * driving values, then builds the item carrying that plate.
	 */
	public ItemStack car(final int durability, final Player p, final String hallo) {
		final String kenteken = generateLicencePlate();
		DataUtils.setOwner(p, kenteken);
		DataUtils.setRider(p, kenteken);
		DataUtils.setMember(p, kenteken);
		DataUtils.setBenzine(kenteken, 100.0);
		DataUtils.setOptrekSpeed(kenteken, 0.01);
		DataUtils.setMaxSpeed(kenteken, 0.6);
		DataUtils.setRemSpeed(kenteken, 0.02);
		DataUtils.setRollRemSpeed(kenteken, 0.005);
		DataUtils.setDraaiSpeed(kenteken, 8);
		// Durability selects the model; unbreakable keeps it from changing through use.
		ItemStack vet = new ItemStack(Material.DIAMOND_HOE);
		vet.setDurability((short) durability);
		final ItemMeta im = vet.getItemMeta();
		im.setDisplayName(hallo);
		final List<String> goldlore = new ArrayList<String>();
		goldlore.add("" + ChatColor.DARK_PURPLE);
		goldlore.add(ChatColor.GREEN + kenteken);
		goldlore.add("" + ChatColor.DARK_PURPLE);
		im.setLore(goldlore);
		im.setUnbreakable(true);
		vet.setItemMeta(im);
		// The "kenteken" NBT tag is what VehiclePlaceEvent checks to treat a diamond hoe as a
		// vehicle.
		vet = NBTUtils.SetNBT(vet, "kenteken", kenteken);
		return vet;
	}
	
	/**
	 * Three upper-cased pairs of letters, such as "AB-CD-EF", giving 26^6 = 308,915,776 possible
	 * plates.
	 */
	public static String generateLicencePlate() {
		StringBuilder plate = new StringBuilder();
		plate.append(RandomStringUtils.random(2, true, false));
		plate.append("-");
		plate.append(RandomStringUtils.random(2, true, false));
		plate.append("-");
		plate.append(RandomStringUtils.random(2, true, false));
		return plate.toString().toUpperCase();
	}
	
	/**
	 * Builds a stained glass pane whose colour comes from ok as durability; name and both lore
	 * lines go through Main.colorFormat.
	 */
	public ItemStack vet(Player p, String naam, int ok, String lore1, String lore2) {
		ItemStack blauwglas = new ItemStack(Material.STAINED_GLASS_PANE, 1); 
		ItemMeta blauwglasMeta = blauwglas.getItemMeta();
		blauwglas.setDurability((short) ok);
		List<String> goldlore = new ArrayList<String>();
		goldlore.add(nl.welvorio.mtvehicles.Main.colorFormat(lore1));
		goldlore.add(nl.welvorio.mtvehicles.Main.colorFormat(lore2));
		blauwglasMeta.setLore(goldlore);
		blauwglasMeta.setDisplayName(Main.colorFormat(naam));
		blauwglas.setItemMeta(blauwglasMeta);
		return blauwglas;
	}
}
