/*
 * Checks the start and the commands that need no placed vehicle: the written files, the registered
 * listeners, the help lists per permission, the console replies, the vehicle menu, the jerrycan,
 * glow and the messages file. run empties the output buffer, so each call returns only what its
 * own lines printed.
 */
package nl.welvorio.mtvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import nl.welvorio.mtvehicles.utils.Messages;

/** Jobs 1, 2, 3, 10, 11 and 12: the start, and the commands that need no placed vehicle. */
public class CommandsTest extends StandInServer {

	@Test
	public void startWritesTheFilesAndRegistersTheCommandAndListeners() {
		for (String file : new String[] { "config.yml", "messages.yml", "vehicleData.yml" }) {
			assertTrue(file, new File(dataFolder, file).isFile());
		}
		for (String listener : new String[] { "ChatEvent", "VehicleLeaveEvent", "VehicleMenuEditClickEvent", "VehiclePlaceEvent", "VehicleEnterEvent" }) {
			// started holds all that was printed from the server's load up to the first joins, so
			// the registration lines are in it.
			assertTrue(listener, started.contains("Registered " + listener));
		}
		assertTrue(run("Piet /vehicle").contains("[Piet] §cNo subcommand specified."));
	}

	@Test
	public void helpListsFollowThePermission() {
		// A player who is not op and has no help permission gets the short list from the bare
		// command, with addrider but without setowner.
		run("join Kees");
		String kort = run("Kees /vehicle");
		assertTrue(kort.contains("addrider") && !kort.contains("setowner"));
		assertTrue(run("Jan /vehicle").contains("[Jan] §a/vehicle §2setowner"));
		assertEquals("[Kees] " + Messages.getMessage("no-permission") + "\n", run("Kees /vehicle help"));
		// mtvehicles.help alone allows help but only gives the "No subcommand" reply; adding
		// mtvehicles.bericht turns it into the long list.
		run("perm Kees mtvehicles.help");
		assertTrue(run("Kees /vehicle help").contains("[Kees] §cNo subcommand specified."));
		run("perm Kees mtvehicles.bericht");
		String lang = run("Kees /vehicle help");
		assertTrue(lang.contains("[Kees] §a/vehicle §2setowner") && !lang.contains("No subcommand"));
	}

	@Test
	public void theConsoleGetsTheLongListAndANoticeForASubcommand() {
		String lijst = run("/vehicle");
		assertTrue(lijst.startsWith("§a/vehicle §2setowner"));
		assertEquals("§cDit command kan alleen door een speler gebruikt worden.\n", run("/vehicle menu"));
		// From the console, an unknown subcommand prints nothing at all.
		assertEquals("", run("/vehicle onbekend"));
	}

	@Test
	public void menuShowsTheElevenVehicles() {
		String menu = run("Jan /vehicle menu");
		assertTrue(menu.contains("[Jan] opens \"Voertuigen Menu\""));
		// Splitting on the marker gives one piece more than it occurs: "a DIAMOND_HOE: b
		// DIAMOND_HOE: c" splits into 3 and counts 2.
		assertEquals(11, menu.split("DIAMOND_HOE:").length - 1);
		assertTrue(menu.contains("DIAMOND_HOE:1124 \"§6Helicopter\""));
		assertTrue(menu.contains("[Jan] §2Je hebt het §avoertuigen§2 menu geopend."));
	}

	@Test
	public void benzineGivesTheJerrycanOfTheConfig() {
		run("join Benz", "op Benz", "Benz /vehicle benzine");
		assertEquals(Main.getInstance().getConfig().getItemStack("Jerrycan-Vol-Item"), hand("Benz"));
		assertTrue(hand("Benz").getItemMeta().getDisplayName().contains("Jerrycan"));
	}

	@Test
	public void glowTogglesAHiddenGlintBothWays() {
		run("join Glim", "op Glim", "Glim /vehicle voucher 1003");
		assertTrue(run("Glim /vehicle glow").contains("[Glim] §aJe voertuig aanpassingen zijn opgeslagen!"));
		// Glow adds a level-1 infinity enchantment with HIDE_ENCHANTS set, and a second glow
		// removes both.
		assertTrue(hand("Glim").toString().endsWith("enchants={ARROW_INFINITE=1} flags=[HIDE_ENCHANTS] unbreakable"));
		run("Glim /vehicle glow");
		assertFalse(hand("Glim").toString().contains("enchants"));
		assertFalse(hand("Glim").toString().contains("flags"));
	}

	@Test
	public void aMissingPermissionGivesTheMessageText() {
		String printed = run("Piet /vehicle menu");
		assertEquals("[Piet] §4ERROR: §cJe hebt hier geen permsissie voor!\n", printed);
	}

	@Test
	public void theMessagesFileKeepsItsDefaultsAndItsChanges() throws Exception {
		File file = new File(dataFolder, "messages.yml");
		// The default messages.yml is written with 15 lines.
		assertEquals(15, Files.readAllLines(file.toPath()).size());
		assertEquals("§4ERROR: §cOngeldige syntax. Gebruik /vehicle.", Messages.getMessage("invalid-syntax", "/vehicle"));
		// The file is changed on disk and new Messages() rereads it: the changed text wins, while
		// untouched keys still give their defaults.
		String changed = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("&cJe kan niet", "&cJij mag niet");
		Files.write(file.toPath(), changed.getBytes(StandardCharsets.UTF_8));
		new Messages();
		assertEquals("§cJij mag niet in dit voertuig!", Messages.getMessage("vehicle-enter-failure"));
		assertTrue(Messages.getMessage("no-owner").contains("Dit voertuig geeft geen eigenaar!"));
	}
}
