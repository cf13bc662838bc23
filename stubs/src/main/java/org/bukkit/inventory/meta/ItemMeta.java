package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_12_R1.NBTTagCompound;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** Stand-in for the server's ItemMeta: name, lore, unbreakable, enchantments, flags and custom NBT tags. */
public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private boolean unbreakable;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = new LinkedHashSet<ItemFlag>();
	/** The item's custom NBT tags, read and written by CraftItemStack; null when there are none. */
	public NBTTagCompound tag;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	/** Answers whether the meta changed. */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// The ignoreLevelRestriction argument is ignored here, so any level is stored, while the
		// server's meta refuses a level outside the enchantment's range unless that flag is true.
		Integer old = enchants.put(ench, level);
		return old == null || old != level;
	}

	public boolean removeEnchant(Enchantment ench) {
		return enchants.remove(ench) != null;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	public void removeItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.remove(flag);
		}
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
			copy.flags = new LinkedHashSet<ItemFlag>(flags);
			copy.tag = tag == null ? null : tag.copy();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/** Each part that is set, each with a leading space; an empty meta gives "". */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (displayName != null) {
			sb.append(" \"").append(displayName).append('"');
		}
		if (lore != null) {
			sb.append(" lore=").append(lore);
		}
		if (tag != null && !tag.isEmpty()) {
			sb.append(" nbt=").append(tag);
		}
		if (!enchants.isEmpty()) {
			sb.append(" enchants=").append(enchants);
		}
		if (!flags.isEmpty()) {
			sb.append(" flags=").append(flags);
		}
		return sb.append(unbreakable ? " unbreakable" : "").toString();
	}
}
