/*
 * Reads and writes custom NBT tags on Bukkit item stacks through the 1.12 server classes. Each
 * method first converts the item to a server-side copy. The setters change that copy and return a
 * new Bukkit stack, so callers must keep the returned item. The getters read from the copy and
 * treat an item without tags as having an empty compound.
 */
package nl.welvorio.mtvehicles.utils;

import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.NBTTagString;

import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class NBTUtils {

	public static ItemStack SetNBT(ItemStack item, String tag, String defenition) {
		net.minecraft.server.v1_12_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
		// Reusing the existing compound keeps the item's other tags; a fresh compound is made only
		// when the item has none.
		NBTTagCompound NBTTag = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
		NBTTag.set(tag, new NBTTagString(defenition));
		itemNMS.setTag(NBTTag);
		// Reassigning the parameter does not change the caller's stack; the change lives only in
		// the returned copy.
		item = CraftItemStack.asBukkitCopy(itemNMS);

		return item;
	}

	public static ItemStack SetIntNBT(ItemStack item, String tag, int defenition) {
		net.minecraft.server.v1_12_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
		NBTTagCompound NBTTag = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
		NBTTag.setInt(tag, defenition);
		itemNMS.setTag(NBTTag);
		item = CraftItemStack.asBukkitCopy(itemNMS);

		return item;
	}

	public static String GetNBT(ItemStack item, String tag) {
		net.minecraft.server.v1_12_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
		// A missing tag gives null. A stored abc prints as "abc" and comes back as abc.
		NBTTagCompound NBTTag = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();
		if (NBTTag.get(tag) == null) {
			return null;
		}

		// Strip the surrounding quotes of the string tag
		return NBTTag.get(tag).toString().substring(1, NBTTag.get(tag).toString().length() - 1);
	}

	public static int GetIntNBT(ItemStack item, String tag) {
		net.minecraft.server.v1_12_R1.ItemStack itemNMS = CraftItemStack.asNMSCopy(item);
		NBTTagCompound NBTTag = itemNMS.hasTag() ? itemNMS.getTag() : new NBTTagCompound();

		// An absent key reads as 0, so a missing tag and a stored 0 look the same.
		return NBTTag.getInt(tag);
	}

}
