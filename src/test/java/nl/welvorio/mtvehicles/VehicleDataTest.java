/*
 * Checks the records kept under "voertuig.<plate>": what a voucher writes, how owner, riders and
 * members change by command, who is refused, and the NBTUtils and DataUtils calls underneath.
 * data() rereads vehicleData.yml on each call, so every assertion on it sees what was saved to
 * disk.
 */
package nl.welvorio.mtvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.NBTUtils;

/** Jobs 4, 7, 8 and 14: vouchers, owners, riders and members, and the data they are kept in. */
public class VehicleDataTest extends StandInServer {

	@Test
	public void aVoucherStoresTheReceiverAsOwnerRiderAndMember() {
		// The op gives the voucher to another online player, so the item lands in that player's
		// hand.
		run("join Ria", "Jan /vehicle voucher 1003 Ria");
		ItemStack voertuig = hand("Ria");
		assertEquals(1003, voertuig.getDurability());
		String plate = plate("Ria");
		// A plate is three pairs of capital letters joined by dashes, as in "AB-CD-EF".
		assertTrue(plate.matches("[A-Z]{2}-[A-Z]{2}-[A-Z]{2}"));
		// The plate sits both in the lore, between two "§5" lines, and in the "kenteken" NBT tag.
		assertTrue(voertuig.toString().contains(" lore=[§5, §a" + plate + ", §5] nbt={kenteken:\"" + plate + "\"}"));
		assertEquals(uuid("Ria"), data().getString("voertuig." + plate + ".Owner"));
		assertEquals(Collections.singletonList(uuid("Ria")), data().getStringList("voertuig." + plate + ".Riders"));
		assertEquals(Collections.singletonList(uuid("Ria")), data().getStringList("voertuig." + plate + ".Members"));
		// A new vehicle starts with full fuel, read back as the text "100.0".
		assertEquals("100.0", DataUtils.getBenzine(plate));
	}

	@Test
	public void aVoucherIdThatIsNoNumberIsRefused() {
		run("join Vic", "op Vic");
		assertEquals("[Vic] §cLetop! Het moet een car id zijn.\n", run("Vic /vehicle voucher abc"));
		// The id is refused with a receiver given too, and nothing lands in the hand.
		assertEquals("[Vic] §cLetop! Het moet een car id zijn.\n", run("Vic /vehicle voucher abc Piet"));
		assertEquals(Material.AIR, hand("Vic").getType());
	}

	@Test
	public void setOwnerGivesThePlateToTheNewPlayer() {
		run("join Otto", "op Otto", "Otto /vehicle voucher 1006");
		assertTrue(run("Otto /vehicle setowner Piet").contains("[Otto] Je hebt de owner veranderd!"));
		assertEquals(uuid("Piet"), data().getString("voertuig." + plate("Otto") + ".Owner"));
	}

	@Test
	public void setOwnerWithAHoeWithoutPlateSaysNothing() {
		run("join Hoe", "op Hoe", "Hoe give DIAMOND_HOE");
		// A hoe without the "kenteken" tag gets no reply at all.
		assertEquals("", run("Hoe /vehicle setowner Piet"));
	}

	@Test
	public void theOwnerChangesRidersAndMembers() {
		run("join Eva", "op Eva", "Eva /vehicle voucher 1013");
		String plate = plate("Eva");
		assertTrue(run("Eva /vehicle addrider Piet", "Eva /vehicle addmember Piet").contains("[Eva] §aJe voertuig is geüpdatet."));
		// Added players go after the owner, who stays first; removing them gives back the one-name
		// lists.
		assertEquals(Arrays.asList(uuid("Eva"), uuid("Piet")), data().getStringList("voertuig." + plate + ".Riders"));
		assertEquals(Arrays.asList(uuid("Eva"), uuid("Piet")), data().getStringList("voertuig." + plate + ".Members"));
		run("Eva /vehicle removerider Piet", "Eva /vehicle removemember Piet");
		assertEquals(Collections.singletonList(uuid("Eva")), data().getStringList("voertuig." + plate + ".Riders"));
		assertEquals(Collections.singletonList(uuid("Eva")), data().getStringList("voertuig." + plate + ".Members"));
	}

	@Test
	public void onlyTheOwnerChangesRidersAndMembers() {
		run("join Ad", "op Ad", "Ad /vehicle voucher 1013", "Ad /vehicle setowner Piet");
		String plate = plate("Ad");
		for (String sub : new String[] { "addrider", "addmember", "removerider", "removemember" }) {
			// Once the plate is given away, the former owner gets the error from each of the four
			// subcommands, and the lists keep only that player's UUID.
			assertEquals(sub, "[Ad] er is een error opgetreden\n", run("Ad /vehicle " + sub + " Piet"));
		}
		assertEquals(Collections.singletonList(uuid("Ad")), data().getStringList("voertuig." + plate + ".Riders"));
		run("Ad give DIAMOND_HOE", "Ad hold 1");
		assertEquals("[Ad] er is een error opgetreden\n", run("Ad /vehicle addrider Piet"));
		assertEquals("[Ad] er is een error opgetreden\n", run("Ad /vehicle addmember Piet"));
	}

	@Test
	public void aPlayerWhoNeverJoinedIsRefused() {
		run("join Bo", "op Bo", "Bo /vehicle voucher 1013");
		String plate = plate("Bo");
		// A name that never joined is refused before any list changes, and a voucher for it leaves
		// the count from DataUtils.getVehicle as it was.
		assertEquals("[Bo] speler is nooit online geweest. laat de speler rejoinen anders\n", run("Bo /vehicle addmember Niemand"));
		assertEquals(1, data().getStringList("voertuig." + plate + ".Members").size());
		int voertuigen = DataUtils.getVehicle();
		assertTrue(run("Bo /vehicle voucher 1003 Niemand").contains("speler is nooit online geweest"));
		assertEquals(voertuigen, DataUtils.getVehicle());
	}

	@Test
	public void aReceiverWhoIsOfflineGetsNoVoucher() {
		run("join Weg", "quit Weg");
		int voertuigen = DataUtils.getVehicle();
		// A receiver who joined and left gets nothing; only the giver is told, and the count
		// stays.
		assertEquals("[Jan] Weg heeft zijn voertuig niet ontvangen omdat hij/zij niet online was.\n", run("Jan /vehicle voucher 1003 Weg"));
		assertEquals(voertuigen, DataUtils.getVehicle());
	}

	@Test
	public void nbtTagsAndVehicleDataAreReallyReadAndWritten() {
		ItemStack item = NBTUtils.SetIntNBT(NBTUtils.SetNBT(new ItemStack(Material.DIAMOND_HOE), "kenteken", "AB-CD-EF"), "model", 1003);
		// The tag is read back from a clone of the item as well as from the item itself.
		assertEquals("AB-CD-EF", NBTUtils.GetNBT(item.clone(), "kenteken"));
		assertEquals(1003, NBTUtils.GetIntNBT(item, "model"));
		DataUtils.setDraaiSpeed("AB-CD-EF", 5);
		DataUtils.setRemSpeed("AB-CD-EF", 0.5);
		assertEquals(5, data().getInt("voertuig.AB-CD-EF.DraaiSpeed"));
		// Speeds are read back as text, "0.5" for 0.5, and a plate with no Owner gives null.
		assertEquals("0.5", DataUtils.getRemSpeed("AB-CD-EF"));
		assertNull(DataUtils.getOwner("AB-CD-EF"));
	}
}
