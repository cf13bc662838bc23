package org.bukkit.event;

/** Stand-in for the server's Listener: a class holding @EventHandler methods. */
public interface Listener {
}
