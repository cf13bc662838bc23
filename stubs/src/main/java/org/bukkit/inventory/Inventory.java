package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.entity.Player;

/** Stand-in for the server's Inventory: titled slots holding copies of the items put in. */
public class Inventory {
	private final String title;
	private final ItemStack[] contents;
	private final int storage;

	public Inventory(int size, String title) {
		this(size, title, size);
	}

	/** Only the first storage slots take items from addItem. */
	protected Inventory(int size, String title, int storage) {
		this.contents = new ItemStack[size];
		this.title = title;
		this.storage = storage;
	}

	public String getName() {
		return title;
	}

	/** The stack in that slot itself, so changes to it show in the inventory; null when empty. */
	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null ? null : item.clone();
	}

	/** Each item goes to the first free slot; those that find none are handed back by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = 0;
			// Only empty slots take items, unlike Bukkit, which first tops up matching partial
			// stacks.
			while (slot < storage && contents[slot] != null) {
				slot++;
			}
			if (slot < storage) {
				setItem(slot, items[i]);
			} else {
				left.put(i, items[i]);
			}
		}
		return left;
	}

	/** Takes out every stack equal to the item. */
	public void remove(ItemStack item) {
		for (int slot = 0; slot < contents.length; slot++) {
			if (item.equals(contents[slot])) {
				contents[slot] = null;
			}
		}
	}

	public void printContents(Player viewer) {
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				viewer.print("  " + slot + ": " + contents[slot]);
			}
		}
	}
}
