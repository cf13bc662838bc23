/*
 * Seats a player who right-clicks an armor stand whose name starts with "AUTO_". The plate after
 * the last '_' picks the vehicle's stands from Main.autostand. A player allowed to ride gets the
 * empty driver seat: the stands lose gravity, a fuel bar appears and, with "Wiekens" off, a
 * helicopter gets its rotor. Otherwise a player allowed to sit gets the first free of three
 * passenger seats, and anyone else gets the failure message.
 */
package nl.welvorio.mtvehicles.events;

import nl.welvorio.mtvehicles.Main;
import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.Messages;
import nl.welvorio.mtvehicles.voertuigen.HelicopterEnum;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

/**
 * A right-click on one of a vehicle's stands seats a rider in the driver seat and a member in a
 * passenger seat; VehicleLeaveEvent undoes it.
 */
public class VehicleEnterEvent implements Listener {

    @EventHandler
    public void onVehicleEnter(PlayerInteractAtEntityEvent e) {
        String naam = e.getRightClicked().getCustomName();
        // Unnamed entities and other stands are left to the server; the event is cancelled only
        // for matching names.
        if (naam == null || !naam.startsWith("AUTO_")) {
            return;
        }
        e.setCancelled(true);
        Player p = e.getPlayer();
        // The plate follows the last '_', as in "AUTO_MAINSTOEL_AB-CD-EF".
        String ken = naam.substring(naam.lastIndexOf('_') + 1);
        ArmorStand as = Main.getInstance().autostand.get("AUTO_MAIN_" + ken);
        ArmorStand skin = Main.getInstance().autostand.get("AUTO_SKIN_" + ken);
        ArmorStand mainstoel = Main.getInstance().autostand.get("AUTO_MAINSTOEL_" + ken);
        // If the driver seat is taken, even a rider goes on to the passenger seats.
        if (DataUtils.canRide(p, ken) && mainstoel.getPassengers().isEmpty()) {
            as.setGravity(false);
            skin.setGravity(false);
            mainstoel.setGravity(false);
            mainstoel.addPassenger(p);
            Main.getInstance().createBossbar(p, ken);
            // Without "Wiekens" a helicopter's rotor only stands while it is driven.
            if (!Main.getInstance().getConfig().getBoolean("Wiekens")) {
                for (HelicopterEnum alg : HelicopterEnum.class.getEnumConstants()) {
                    if (alg.getNumVal() == skin.getHelmet().getDurability()) {
                        Location l = as.getLocation();
                        // x is kept, but y and z are rounded down first: a stand at 10 64 20 gets
                        // its rotor at 10.0 64.9 19.1.
                        Main.getInstance().createWieken(p, new Location(l.getWorld(), l.getX(), l.getBlockY() + 0.9, l.getBlockZ() - 0.9), ken);
                    }
                }
            }
            return;
        }
        if (DataUtils.canSit(p, ken)) {
            // A seat name is used again once its stand is gone or dead, so three passengers can
            // ride at once.
            for (int i = 1; i <= 3; i++) {
                String stoel = "AUTO_STOEL" + i + "_" + ken;
                if (Main.getInstance().autostand.get(stoel) == null || Main.getInstance().autostand.get(stoel).isDead()) {
                    Main.getInstance().stand(as.getLocation(), stoel).addPassenger(p);
                    return;
                }
            }
        }
        p.sendMessage(Messages.getMessage("vehicle-enter-failure"));
    }
}
