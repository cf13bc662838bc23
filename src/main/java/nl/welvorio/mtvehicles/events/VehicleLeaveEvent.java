/*
 * When a player gets off a named armour stand, this drops their boss bar and, if the stand is a
 * vehicle's main seat, lets the vehicle's stands fall again and removes its extra seats. All parts
 * of one vehicle sit in Main's shared autostand map, keyed by a prefix plus the same plate text.
 */
package nl.welvorio.mtvehicles.events;

import nl.welvorio.mtvehicles.Main;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.spigotmc.event.entity.EntityDismountEvent;

public class VehicleLeaveEvent implements Listener {
	
    @EventHandler
    public void onVehicleLeave(EntityDismountEvent e) {
        // Only a player getting off a named stand can be leaving a vehicle.
        if(!(e.getEntity() instanceof Player) || e.getDismounted().getCustomName() == null) {
        	return;
        }
        // For a seat named AUTO_MAINSTOEL_AB-CD-EF the bar key is AB-CD-EF; a name without that
        // prefix is passed whole.
        Main.getInstance().removeBossbar((Player)e.getEntity(), e.getDismounted().getCustomName().replace("AUTO_MAINSTOEL_", ""));
    	if(e.getDismounted().getCustomName().contains("AUTO_MAINSTOEL_")) {
        	String ken = e.getDismounted().getCustomName().replace("AUTO_MAINSTOEL_", "");
        	ArmorStand as = Main.getInstance().autostand.get("AUTO_MAIN_" + ken);
        	ArmorStand skin = Main.getInstance().autostand.get("AUTO_SKIN_" + ken);
        	ArmorStand mainstoel = Main.getInstance().autostand.get("AUTO_MAINSTOEL_" + ken);
    		// Gravity goes back on for the main, skin and seat stands so they fall again.
    		as.setGravity(true);
    		mainstoel.setGravity(true);
    		skin.setGravity(true);

    		// Each extra seat stand is removed only if the map holds one for this plate.
    		if(Main.getInstance().autostand.get("AUTO_STOEL1_" + ken) != null) {
    			ArmorStand stoel = Main.getInstance().autostand.get("AUTO_STOEL1_" + ken);
    			stoel.remove();
    		}
    		if(Main.getInstance().autostand.get("AUTO_STOEL2_" + ken) != null) {
    			ArmorStand stoel = Main.getInstance().autostand.get("AUTO_STOEL2_" + ken);
    			stoel.remove();
    		}
    		if(Main.getInstance().autostand.get("AUTO_STOEL3_" + ken) != null) {
    			ArmorStand stoel = Main.getInstance().autostand.get("AUTO_STOEL3_" + ken);
    			stoel.remove();
    		}
    		// The rotor stand is removed only while the Wiekens option is off.
    		if(!Main.getInstance().getConfig().getBoolean("Wiekens")) {
    			if(Main.getInstance().autostand.get("AUTO_WIEKEN_" + ken) != null) {
    				ArmorStand wieken = Main.getInstance().autostand.get("AUTO_WIEKEN_" + ken);
    				wieken.remove();
    			}
    		}
        }
    }
}
