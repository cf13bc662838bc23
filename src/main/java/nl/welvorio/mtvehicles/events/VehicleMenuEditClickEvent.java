package nl.welvorio.mtvehicles.events;

import java.util.ArrayList;
import java.util.List;

import nl.welvorio.mtvehicles.Main;
import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.NBTUtils;
import nl.welvorio.mtvehicles.voertuigen.SedanEnum;

import org.apache.commons.lang.RandomStringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles clicks in the "Sedan Menu" inventory, giving the clicker a new vehicle item for the
 * clicked model, and clicks in the "Vehicle Editor" and its speed settings.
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
		// An empty slot may hold air, which has no meta.
		if (e.getCurrentItem() == null || !item.hasItemMeta()) {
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
				p.getInventory().addItem(this.car(item.getDurability(), p, item.getItemMeta().getDisplayName()));
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * The ChatEvent fields of the speed settings, in the order of their panes from slot 2 on.
	 */
	private static final String[] SPEEDS = { "optrekspeed", "maxspeed", "remspeed", "rollremspeed", "draaispeed" };

	/**
	 * Slot 11 of the "Vehicle Editor" waits for a new name in chat, slot 15 opens the speed
	 * settings of the held vehicle.
	 */
	@EventHandler
	public void onEditorClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equalsIgnoreCase("Vehicle Editor"))
			return;
		// Cancelled first, so nothing can be moved in or out of the editor.
		e.setCancelled(true);
		final Player p = (Player) e.getWhoClicked();
		if (e.getSlot() == 11) {
			p.closeInventory();
			Main.getInstance().edit.put("naam." + p.getName(), "true");
			p.sendMessage(Main.colorFormat("&aTyp de nieuwe naam in de chat, of &2annuleer &aom te stoppen."));
		}
		if (e.getSlot() == 15) {
			String ken = NBTUtils.GetNBT(p.getItemInHand(), "kenteken");
			Inventory inv = Bukkit.createInventory(null, 9, "Speed Instellingen");
			inv.setItem(2, glas(p, "&eOptrek Speed", 5, "&cHuidige waarde:", "&6" + DataUtils.getOptrekSpeed(ken)));
			inv.setItem(3, glas(p, "&eMax Speed", 5, "&cHuidige waarde:", "&6" + DataUtils.getMaxSpeed(ken)));
			inv.setItem(4, glas(p, "&eRem Speed", 5, "&cHuidige waarde:", "&6" + DataUtils.getRemSpeed(ken)));
			inv.setItem(5, glas(p, "&eRollrem Speed", 5, "&cHuidige waarde:", "&6" + DataUtils.getRollRemSpeed(ken)));
			inv.setItem(6, glas(p, "&eDraai Speed", 5, "&cHuidige waarde:", "&6" + DataUtils.getDraaiSpeed(ken)));
			p.openInventory(inv);
		}
	}

	/**
	 * A click on one of the five panes waits for that speed in chat.
	 */
	@EventHandler
	public void onSpeedClick(InventoryClickEvent e) {
		if (!e.getInventory().getName().equalsIgnoreCase("Speed Instellingen"))
			return;
		e.setCancelled(true);
		final Player p = (Player) e.getWhoClicked();
		if (e.getSlot() < 2 || e.getSlot() > 6) {
			return;
		}
		p.closeInventory();
		Main.getInstance().edit.put(SPEEDS[e.getSlot() - 2] + "." + p.getName(), "true");
		p.sendMessage(Main.colorFormat("&aTyp de nieuwe waarde in de chat, of &2annuleer &aom te stoppen."));
	}

	/**
	 * Stores a new plate with the player as owner, rider and member, 100.0 fuel and default
	 * driving values, then builds the item carrying that plate.
	 */
	public ItemStack car(final int durability, final Player p, final String naam) {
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
		ItemStack voertuig = new ItemStack(Material.DIAMOND_HOE);
		voertuig.setDurability((short) durability);
		final ItemMeta im = voertuig.getItemMeta();
		im.setDisplayName(naam);
		final List<String> goldlore = new ArrayList<String>();
		goldlore.add("" + ChatColor.DARK_PURPLE);
		goldlore.add(ChatColor.GREEN + kenteken);
		goldlore.add("" + ChatColor.DARK_PURPLE);
		im.setLore(goldlore);
		im.setUnbreakable(true);
		voertuig.setItemMeta(im);
		// The "kenteken" NBT tag is what VehiclePlaceEvent checks to treat a diamond hoe as a
		// vehicle.
		voertuig = NBTUtils.SetNBT(voertuig, "kenteken", kenteken);
		return voertuig;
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
	 * Builds a stained glass pane whose colour comes from kleur as durability; name and both lore
	 * lines go through Main.colorFormat.
	 */
	public ItemStack glas(Player p, String naam, int kleur, String lore1, String lore2) {
		ItemStack blauwglas = new ItemStack(Material.STAINED_GLASS_PANE, 1); 
		ItemMeta blauwglasMeta = blauwglas.getItemMeta();
		blauwglas.setDurability((short) kleur);
		List<String> goldlore = new ArrayList<String>();
		goldlore.add(Main.colorFormat(lore1));
		goldlore.add(Main.colorFormat(lore2));
		blauwglasMeta.setLore(goldlore);
		blauwglasMeta.setDisplayName(Main.colorFormat(naam));
		blauwglas.setItemMeta(blauwglasMeta);
		return blauwglas;
	}
}
