package org.bukkit.boss;

/** Stand-in for the server's BarStyle. */
public enum BarStyle {
	SOLID
}
