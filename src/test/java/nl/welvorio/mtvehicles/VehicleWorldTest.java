/*
 * Checks what a right-click on a block with a vehicle in hand does. The base, skin and driver seat
 * spawn and are kept in Main.autostand, and a helicopter gets its rotor only while "Wiekens" is
 * on. Items without a plate, cancelled clicks and the off hand spawn nothing, and a click in a
 * "Sedan Menu" hands out a new sedan.
 */
package nl.welvorio.mtvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

/** Jobs 5 and 13: placing vehicles in the world, and the sedan plate picker. */
public class VehicleWorldTest extends StandInServer {

	private static ArmorStand stand(String name) {
		return Main.getInstance().autostand.get(name);
	}

	@Test
	public void placingSpawnsTheStandsAndTakesTheItem() {
		run("join Ina", "Jan /vehicle voucher 1003 Ina");
		ItemStack voertuig = hand("Ina").clone();
		String plate = plate("Ina");
		assertTrue(run("Ina place 10 64 20").contains("[Ina] §6Je hebt het voertuig van §cIna §6geplaatst."));
		// The skin wears the item that was placed, equal to the copy taken before.
		assertEquals(voertuig, stand("AUTO_SKIN_" + plate).getHelmet());
		assertEquals(10.0, stand("AUTO_MAIN_" + plate).getLocation().getX(), 0);
		// "AUTO_MAINSTOEL_" has 15 characters, so what follows it is the plate.
		assertEquals(plate, stand("AUTO_MAINSTOEL_" + plate).getCustomName().substring(15));
		assertNull(stand("AUTO_WIEKEN_" + plate));
		// Placing takes the vehicle out of slot 0.
		assertNull(Bukkit.getPlayer("Ina").getInventory().getItem(0));
	}

	@Test
	public void aHelicopterGetsItsRotorOnPlacingOnlyWhileWiekensIsOn() {
		// The two helicopter vouchers fill slots 0 and 1; the first is placed with "Wiekens" on.
		run("join Heli", "op Heli", "Heli /vehicle voucher 1124", "Heli /vehicle voucher 1124");
		String plate = plate("Heli");
		run("Heli place 10 64 20");
		// The rotor stands 0.9 up and 0.9 back along z from the block: 64 + 0.9 = 64.9 and 20 -
		// 0.9 = 19.1.
		assertTrue(run("entities").contains("AUTO_WIEKEN_" + plate + " at world 10.0 64.9 19.1"));
		Main.getInstance().getConfig().set("Wiekens", false);
		run("Heli hold 1");
		String tweede = plate("Heli");
		run("Heli place 30 64 30");
		// The setting is put back before the asserts, so later tests in this class find it on even
		// if one fails.
		Main.getInstance().getConfig().set("Wiekens", true);
		assertNotNull(stand("AUTO_MAIN_" + tweede));
		assertNull(stand("AUTO_WIEKEN_" + tweede));
	}

	@Test
	public void aNamedHoeWithoutPlateIsLeftAlone() {
		run("join Kaal", "op Kaal", "Kaal /vehicle menu", "Kaal click 10");
		PlayerInteractEvent e = rightClick("Kaal");
		// The menu's Helicopter item has a name but no plate: the click stays uncancelled, prints
		// and spawns nothing, and the item stays in hand.
		int entities = Main.getInstance().autostand.size();
		assertFalse(Bukkit.getPluginManager().callEvent(e).isCancelled());
		assertEquals("", run("Kaal place 1 64 1"));
		assertEquals(entities, Main.getInstance().autostand.size());
		assertEquals("§6Helicopter", hand("Kaal").getItemMeta().getDisplayName());
		// A glowing hoe without a plate is left alone as well.
		run("Kaal hold 1", "Kaal give DIAMOND_HOE", "Kaal /vehicle glow");
		assertEquals("", run("Kaal place 1 64 1"));
	}

	@Test
	public void anInteractionCancelledBeforeHandPlacesNothing() {
		run("join Regio", "op Regio", "Regio /vehicle voucher 1003");
		String plate = plate("Regio");
		PlayerInteractEvent e = rightClick("Regio");
		// Cancelled before the handlers see it, the click spawns nothing and the plate stays in
		// hand.
		e.setCancelled(true);
		Bukkit.getPluginManager().callEvent(e);
		assertNull(stand("AUTO_MAIN_" + plate));
		assertEquals(plate, plate("Regio"));
	}

	@Test
	public void placingFromTheOffHandIsRefused() {
		run("join Links", "op Links", "Links /vehicle voucher 1003");
		String plate = plate("Links");
		// Slot 40 is the off hand; with slot 1 held the main hand is empty, and placing from the
		// off hand only brings the refusal.
		Bukkit.getPlayer("Links").getInventory().setItem(40, hand("Links"));
		String printed = run("Links hold 1", "Links place 10 64 20 offhand");
		assertTrue(printed.contains("[Links] §cJe kunt niet interacten met dit blok wanneer je een voertuig in je off-hand hebt."));
		assertNull(stand("AUTO_MAIN_" + plate));
	}

	@Test
	public void aClickOnASedanInTheSedanMenuGivesANewSedan() {
		run("join Sam", "op Sam", "Sam /vehicle menu", "Sam click 4", "Sam hold 1");
		ItemStack sedan = Bukkit.getPlayer("Sam").getInventory().getItem(0);
		Inventory menu = Bukkit.createInventory(null, 9, "Sedan Menu");
		menu.setItem(0, sedan);
		Bukkit.getPlayer("Sam").openInventory(menu);
		run("Sam click 0");
		// The clicked item stays in the menu; the new sedan goes to the held slot 1 with an owner
		// record of its own.
		assertEquals(sedan, menu.getItem(0));
		assertEquals(1003, hand("Sam").getDurability());
		assertEquals("§6Sedan", hand("Sam").getItemMeta().getDisplayName());
		assertEquals(uuid("Sam"), data().getString("voertuig." + plate("Sam") + ".Owner"));
		assertFalse(run("Sam click 1").contains("ERROR"));
	}

	/** The player's right click on block 1 64 1 with the main hand, not yet sent. */
	private static PlayerInteractEvent rightClick(String player) {
		// The event is built but not called, so a test can cancel it first or send it itself.
		return new PlayerInteractEvent(Bukkit.getPlayer(player), Action.RIGHT_CLICK_BLOCK, hand(player), new Block(new Location(new World("world"), 1, 64, 1)), EquipmentSlot.HAND);
	}
}
