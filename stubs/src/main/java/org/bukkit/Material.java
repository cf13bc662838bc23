package org.bukkit;

/** Stand-in for the server's Material: the item types the plug-in and its console use. */
public enum Material {
	AIR, DIAMOND_HOE, STAINED_GLASS_PANE
}
