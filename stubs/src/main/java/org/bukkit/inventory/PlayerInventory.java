package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for the server's PlayerInventory: slots 0-35 (0-8 the hotbar), 36-39 armour, 40 the off hand. */
public class PlayerInventory extends Inventory {
	private int held;

	public PlayerInventory() {
		super(41, "Inventory", 36);
	}

	/** The held stack itself; an empty hand gives air. */
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(held, item);
	}

	public ItemStack getItemInOffHand() {
		ItemStack item = getItem(40);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		held = slot;
	}
}
