/*
 * Wraps one ItemStack: each setter changes that same stack and returns the factory so calls chain.
 * toItemStack hands out the stack itself, so later calls on the factory still change it.
 */
package nl.welvorio.mtvehicles.utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item step by step: new ItemFactory(Material.DIAMOND_HOE).setDurability((short) 1003).unbreakable().toItemStack().
 */
public class ItemFactory {

	private ItemStack is;

	public ItemFactory(Material m) {
		is = new ItemStack(m);
	}

	public ItemFactory setDurability(short dur) {
		is.setDurability(dur);
		return this;
	}

	public ItemFactory unbreakable() {
		ItemMeta im = is.getItemMeta();
		im.setUnbreakable(true);
		is.setItemMeta(im);
		return this;
	}

	public ItemStack toItemStack() {
		return is;
	}
}
