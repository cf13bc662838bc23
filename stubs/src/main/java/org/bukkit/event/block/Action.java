package org.bukkit.event.block;

/** Stand-in for the server's Action. */
public enum Action {
	RIGHT_CLICK_BLOCK
}
