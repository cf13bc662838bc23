package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

/** Stand-in for the server's OfflinePlayer: a player known by name, online or not. */
public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	boolean hasPlayedBefore();

	/** The online player, or null while offline. */
	Player getPlayer();
}
