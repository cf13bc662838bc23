/*
 * Drives the vehicle editor of a held sedan by clicks and chat lines. A settings slot closes the
 * menu and makes the player's next chat line the new value, which is written to vehicleData.yml or
 * refused. After that one line, chat works as usual again.
 */
package nl.welvorio.mtvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.junit.Test;

/** Job 9: the vehicle editor, its speed settings and the chat that follows them. */
public class EditorTest extends StandInServer {

	/** A player of that name, op, holding a new sedan. */
	private static String rijder(String name) {
		// Puts a sedan voucher into the player's hand and returns its plate.
		run("join " + name, "op " + name, name + " /vehicle voucher 1003");
		return plate(name);
	}

	@Test
	public void theMaxSpeedPaneTakesTheSpeedFromChat() {
		String plate = rijder("Max");
		// Slot 15 of the editor opens the speed pane, whose max-speed item shows the current
		// value, 0.6 for a new vehicle.
		String speeds = run("Max /vehicle edit", "Max click 15");
		assertTrue(speeds.contains("[Max] opens \"Speed Instellingen\""));
		assertTrue(speeds.contains("\"§eMax Speed\" lore=[§cHuidige waarde:, §60.6]"));
		run("Max click 3");
		assertNull(Bukkit.getPlayer("Max").getOpenInventory());
		String chat = run("Max say 0.8");
		// The editor takes the answer without broadcasting it, and stores it as the number 0.8,
		// not as text.
		assertFalse(chat.contains("<Max>"));
		assertEquals(0.8, data().getConfigurationSection("voertuig." + plate).get("MaxSpeed"));
	}

	@Test
	public void slotElevenRenamesTheHeldVehicle() {
		rijder("Noor");
		assertTrue(run("Noor /vehicle edit", "Noor click 11").contains("§2annuleer"));
		assertEquals("[Noor] §aJe vehicle aanpassingen zijn opgeslagen!\n", run("Noor say Rode Bolide"));
		assertEquals("§6Rode Bolide", hand("Noor").getItemMeta().getDisplayName());
		// The rename takes just one line; the next one is ordinary chat.
		assertEquals("<Noor> daarna\n", run("Noor say daarna"));
	}

	@Test
	public void annuleerEndsAnEditAndChangesNothing() {
		String plate = rijder("Anne");
		run("Anne /vehicle edit", "Anne click 11");
		assertEquals("[Anne] §aGeanuleeerd!\n", run("Anne say annuleer"));
		assertEquals("§6Voertuig", hand("Anne").getItemMeta().getDisplayName());
		// "annuleer" ends a speed edit too, leaving OptrekSpeed at its default 0.01.
		run("Anne /vehicle edit", "Anne click 15", "Anne click 2", "Anne say annuleer");
		assertEquals("0.01", data().getString("voertuig." + plate + ".OptrekSpeed"));
		assertEquals("<Anne> 0.3\n", run("Anne say 0.3"));
	}

	@Test
	public void aValueThatIsNoNumberEndsTheEditWithTheWarning() {
		String plate = rijder("Rem");
		run("Rem /vehicle edit", "Rem click 15", "Rem click 4");
		// RemSpeed keeps its default 0.02, and the edit is over, so the next line is plain chat.
		assertEquals("[Rem] §cLetop! Het moet een cijfer zijn.\n", run("Rem say hard"));
		assertEquals("0.02", data().getString("voertuig." + plate + ".RemSpeed"));
		assertEquals("<Rem> 0.1\n", run("Rem say 0.1"));
	}

	@Test
	public void draaiSpeedTakesWholeNumbersOnly() {
		String plate = rijder("Draai");
		run("Draai /vehicle edit", "Draai click 15", "Draai click 6");
		// A decimal is refused for DraaiSpeed and ends the edit, so a new click is needed before
		// the whole number 12 is taken.
		assertTrue(run("Draai say 2.5").contains("Letop!"));
		run("Draai /vehicle edit", "Draai click 15", "Draai click 6", "Draai say 12");
		assertEquals(12, data().getInt("voertuig." + plate + ".DraaiSpeed"));
	}

	@Test
	public void aClickInTheEditorMovesNothing() {
		rijder("Klik");
		// Clicks on slots 13 and 0 move nothing: the held sedan stays, slot 1 stays empty and the
		// editor still shows model 1003.
		run("Klik /vehicle edit", "Klik click 13", "Klik click 0");
		assertEquals(1003, hand("Klik").getDurability());
		assertNull(Bukkit.getPlayer("Klik").getInventory().getItem(1));
		assertEquals(1003, Bukkit.getPlayer("Klik").getOpenInventory().getItem(13).getDurability());
	}
}
