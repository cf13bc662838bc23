package org.bukkit.boss;

/** Stand-in for the server's BarColor. */
public enum BarColor {
	YELLOW
}
