package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for the server's ItemStack: type, damage (durability), amount and a meta. */
public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public boolean hasItemMeta() {
		return !getItemMeta().toString().isEmpty();
	}

	/** A copy: changes show on the item only through setItemMeta. */
	public ItemMeta getItemMeta() {
		// Never null in this stub, even for air; Bukkit gives null for air.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.durability = durability;
		copy.setItemMeta(meta);
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemStack && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/** MATERIAL:DAMAGE, the amount when more than one, then the meta. */
	@Override
	public String toString() {
		return type + ":" + durability + (amount == 1 ? "" : " x" + amount) + getItemMeta();
	}
}
