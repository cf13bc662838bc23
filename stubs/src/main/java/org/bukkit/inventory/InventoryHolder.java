package org.bukkit.inventory;

/** Stand-in for the server's InventoryHolder: who owns an inventory (the plug-in passes null). */
public interface InventoryHolder {
}
