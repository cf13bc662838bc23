package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the server's InventoryClickEvent: a click on a slot of the inventory a player has open. */
public class InventoryClickEvent extends Event {
	private final Inventory inventory;
	private final int slot;
	private final Player who;

	public InventoryClickEvent(Inventory inventory, int slot, Player who) {
		this.inventory = inventory;
		this.slot = slot;
		this.who = who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}

	public Player getWhoClicked() {
		return who;
	}
}
