package org.bukkit.event;

/** Stand-in for the server's EventPriority: handlers run in this order, MONITOR last. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
