package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** Stand-in for the server's ArmorStand: an entity that can wear an item on its head. */
public class ArmorStand extends Entity {
	private ItemStack helmet;

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item == null ? null : item.clone();
	}

	@Override
	public String toString() {
		return super.toString() + " helmet=" + helmet;
	}
}
