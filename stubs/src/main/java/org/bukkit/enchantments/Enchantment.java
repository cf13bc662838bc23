package org.bukkit.enchantments;

/** Stand-in for the server's Enchantment: the one the plug-in uses for its glint. */
public enum Enchantment {
	ARROW_INFINITE
}
