package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for the server's ConfigurationSection: nested maps read and written by dotted paths
 * ("voertuig.AB-CD-EF.Owner"); the empty path is the section itself.
 */
public class ConfigurationSection {
	protected Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		if (path.isEmpty()) {
			return this;
		}
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			// Nested sections come back as plain Maps here; Bukkit returns a ConfigurationSection.
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	/** A null value removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** A fresh list each call; empty when the path holds no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object o : (List<?>) value) {
				// Every element is kept here, and a null becomes "null"; Bukkit keeps only strings
				// and primitive wrappers.
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (value instanceof Map) {
			return new ConfigurationSection((Map<String, Object>) value);
		}
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** The keys of this level only; deep listing is not stood in for. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(map.keySet());
	}

	/** Builds an item from a section in the form the server saves one: "==: org.bukkit.inventory.ItemStack", type, damage and meta.display-name; anything else gives null. */
	public ItemStack getItemStack(String path) {
		ConfigurationSection section = getConfigurationSection(path);
		if (section == null || !"org.bukkit.inventory.ItemStack".equals(section.getString("=="))) {
			return null;
		}
		ItemStack item = new ItemStack(Material.valueOf(section.getString("type")));
		item.setDurability((short) section.getInt("damage"));
		if (section.getString("meta.display-name") != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(section.getString("meta.display-name"));
			item.setItemMeta(meta);
		}
		return item;
	}
}
