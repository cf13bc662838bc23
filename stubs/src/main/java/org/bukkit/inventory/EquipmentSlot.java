package org.bukkit.inventory;

/** Stand-in for the server's EquipmentSlot: the hand an interaction came from. */
public enum EquipmentSlot {
	/**
	 * Only the hands here; Bukkit also has the four armour slots.
	 */
	HAND, OFF_HAND
}
