/*
 * Places a vehicle from a voucher and a "place" line, enters it with "use <stand name>" and leaves
 * it with "dismount". Checks the seats, the gravity, the fuel bar, the passenger seats and the
 * helicopter rotor; entities() lists each entity's name, position and gravity.
 */
package nl.welvorio.mtvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.junit.Test;
import org.spigotmc.event.entity.EntityDismountEvent;

/** Job 6: getting into a placed vehicle and off it again. */
public class VehicleEnterTest extends StandInServer {

	/** Places a new vehicle of that model, owned by that player (an op), after the lines; gives its plate. */
	private static String plaats(String eigenaar, int model, String... vooraf) {
		run("join " + eigenaar, "op " + eigenaar, eigenaar + " /vehicle voucher " + model);
		String plate = plate(eigenaar);
		// The extra lines run once the plate is known and before placing.
		run(vooraf);
		run(eigenaar + " place 10 64 20");
		return plate;
	}

	private static ArmorStand stand(String name) {
		return Main.getInstance().autostand.get(name);
	}

	private static String entities() {
		return run("entities");
	}

	@Test
	public void theOwnerGetsInAndOff() {
		String plate = plaats("Bas", 1003);
		// Clicking the skin stand seats the owner just as the main stand would, since only the
		// plate after the last '_' counts; the fuel bar is the only output.
		assertEquals("[Bas] bossbar shown \"§6Benzine: §e100.0\"\n", run("Bas use AUTO_SKIN_" + plate));
		Player bas = Bukkit.getPlayer("Bas");
		assertEquals(Collections.singletonList(bas), stand("AUTO_MAINSTOEL_" + plate).getPassengers());
		assertTrue(entities().contains("AUTO_MAIN_" + plate + " at world 10.0 64.0 20.0 gravity=false"));
		assertEquals("[Bas] bossbar removed \"§6Benzine: §e100.0\"\n", run("Bas dismount"));
		assertNull(bas.getVehicle());
		// Getting off gives every stand its gravity back and removes the bar.
		assertFalse(entities().contains("gravity=false"));
	}

	@Test
	public void aMemberGetsAPassengerSeatThatGoesWhenTheDriverGetsOff() {
		String plate = plaats("Mila", 1006, "Mila /vehicle addmember Piet");
		run("Mila use AUTO_MAIN_" + plate);
		// The driver seat is taken, so the member silently gets passenger seat 1.
		assertEquals("", run("Piet use AUTO_MAIN_" + plate));
		assertEquals("AUTO_STOEL1_" + plate, Bukkit.getPlayer("Piet").getVehicle().getCustomName());
		run("Mila dismount");
		// The seat stand dies when the driver gets off, and its passenger is off too.
		assertTrue(stand("AUTO_STOEL1_" + plate).isDead());
		assertFalse(entities().contains("AUTO_STOEL1_"));
		assertNull(Bukkit.getPlayer("Piet").getVehicle());
	}

	@Test
	public void gettingOffAnythingElseIsLeftAlone() {
		String plate = plaats("Buur", 1003);
		ArmorStand zonderNaam = stand("AUTO_MAIN_" + plate).getLocation().getWorld().spawn(stand("AUTO_MAIN_" + plate).getLocation(), ArmorStand.class);
		zonderNaam.addPassenger(Bukkit.getPlayer("Buur"));
		// Getting off an unnamed stand, and an unnamed stand leaving the driver seat, both pass
		// without output.
		assertEquals("", run("Buur dismount"));
		Bukkit.getPluginManager().callEvent(new EntityDismountEvent(zonderNaam, stand("AUTO_MAINSTOEL_" + plate)));
		assertEquals("", run());
	}

	@Test
	public void aStrangerIsRefused() {
		String plate = plaats("Stan", 1003);
		run("join Vreemd");
		// A player on none of the vehicle's lists gets the failure message and no seat.
		assertEquals("[Vreemd] §cJe kan niet in dit voertuig!\n", run("Vreemd use AUTO_MAIN_" + plate));
		assertNull(Bukkit.getPlayer("Vreemd").getVehicle());
	}

	@Test
	public void withoutWiekensAHelicoptersRotorComesAndGoesWithTheDriver() {
		Main.getInstance().getConfig().set("Wiekens", false);
		String plate = plaats("Heli", 1124);
		assertFalse(entities().contains("AUTO_WIEKEN_"));
		run("Heli use AUTO_MAIN_" + plate);
		// With "Wiekens" off, the rotor is spawned on entering, at 10.0 64.9 19.1 for a vehicle at
		// 10 64 20, and goes when the driver gets off; a sedan's driver gets none.
		assertTrue(entities().contains("AUTO_WIEKEN_" + plate + " at world 10.0 64.9 19.1"));
		run("Heli dismount");
		assertFalse(entities().contains("AUTO_WIEKEN_"));
		String auto = plaats("Rijder", 1003);
		run("Rijder use AUTO_MAIN_" + auto);
		assertNull(stand("AUTO_WIEKEN_" + auto));
	}
}
