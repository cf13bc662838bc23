package org.bukkit.inventory;

/** Stand-in for the server's ItemFlag. */
public enum ItemFlag {
	/**
	 * Only this flag here; Bukkit has several more.
	 */
	HIDE_ENCHANTS
}
