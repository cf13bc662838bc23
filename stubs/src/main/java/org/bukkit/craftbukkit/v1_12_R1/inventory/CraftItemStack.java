package org.bukkit.craftbukkit.v1_12_R1.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the server's CraftItemStack: copies between Bukkit items and the server's own, NBT tag included. */
public class CraftItemStack {

	public static net.minecraft.server.v1_12_R1.ItemStack asNMSCopy(ItemStack item) {
		net.minecraft.server.v1_12_R1.ItemStack nms = new net.minecraft.server.v1_12_R1.ItemStack(item.clone());
		nms.setTag(item.getItemMeta().tag);
		return nms;
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_12_R1.ItemStack nms) {
		ItemStack item = nms.getBukkitItem().clone();
		ItemMeta meta = item.getItemMeta();
		meta.tag = nms.getTag();
		item.setItemMeta(meta);
		return item;
	}
}
