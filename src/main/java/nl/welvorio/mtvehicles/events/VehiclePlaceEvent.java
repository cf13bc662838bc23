/*
 * Places a vehicle when a player right-clicks a block while holding a diamond hoe that carries a
 * kenteken NBT tag, passing the clicked block to Main.createVehicle. Each check returns early, so
 * plain hoes and Jerrycan items are left to other code. After placing, the event is cancelled, the
 * owner's name is looked up from the plate's stored UUID, and the item is taken from the
 * inventory. With Wiekens on, helicopter models also get rotor stands through Main.createWieken.
 */
package nl.welvorio.mtvehicles.events;

import java.util.UUID;

import nl.welvorio.mtvehicles.Main;
import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.NBTUtils;
import nl.welvorio.mtvehicles.voertuigen.HelicopterEnum;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class VehiclePlaceEvent implements Listener {

    /**
     * Runs at HIGHEST priority, after the other listeners have seen the interaction, and not once
     * one of them has cancelled it.
     */
    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
    public void onVehiclePlace(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Action action = e.getAction();
        ItemStack item = e.getItem();
        if(item == null) {
        	return;
        }
        if(item.getType() != Material.DIAMOND_HOE) {
        	return;
        }
        if(!item.hasItemMeta()) {
        	return;
        }

        //Als de item in je hand langs jerrycan is die het niet meot pakken
        if(item.getItemMeta().getDisplayName() != null && item.getItemMeta().getDisplayName().contains("Jerrycan")) {
        	return;
        }
        // Only items tagged with a plate count as vehicles, since the plate keys their stored
        // owner and settings.
        if(NBTUtils.GetNBT(item, "kenteken") == null) {
        	return;
        }
        // An interaction fired for the off hand is cancelled outright, so the clicked block gets
        // no interaction either.
        if(e.getHand() != EquipmentSlot.HAND) {
        	e.setCancelled(true);
        	p.sendMessage(Main.colorFormat("&cJe kunt niet interacten met dit blok wanneer je een voertuig in je off-hand hebt."));
        	return;
        }
        if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
            //Bij het plaatsen van een voertuig dit doen
        	Location clickedLocation = e.getClickedBlock().getLocation();
            Main.getInstance().createVehicle(p, item, clickedLocation);
            // Cancelling stops the block's own right-click handling after the vehicle is created.
            e.setCancelled(true);
            String eigenaar = DataUtils.getOwner(NBTUtils.GetNBT(item, "kenteken")).toString();
            p.sendMessage(Main.colorFormat("&6Je hebt het voertuig van &c" + Bukkit.getOfflinePlayer(UUID.fromString(eigenaar)).getName() + " &6geplaatst."));
            // Inventory.remove(ItemStack) clears every stack matching the held item, not just the
            // one in hand.
            p.getInventory().remove(p.getItemInHand());
            if(Main.getInstance().getConfig().getBoolean("Wiekens")) {
	            for (HelicopterEnum alg : HelicopterEnum.class.getEnumConstants()) {
	            	// Helicopter models are recognised by matching the item's durability against
	            	// HelicopterEnum values.
	            	if(alg.getNumVal() == item.getDurability()) {
	            		// A block location has whole-number coordinates, so block (10, 64, -3)
	            		// gives the rotor location (10.0, 64.9, -3.9).
	            		double x = clickedLocation.getX();
	            		double y = clickedLocation.getBlockY()+0.9;
	            		double z = clickedLocation.getBlockZ()-0.9;
	            		World w = clickedLocation.getWorld();
	            		Location loc = new Location(w, x, y, z);
	            		Main.getInstance().createWieken(p, loc, NBTUtils.GetNBT(item, "kenteken"));
	            	}
	            }
            }
        }
        
    }
    
}
