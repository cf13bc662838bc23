package org.bukkit.block;

import org.bukkit.Location;

/** Stand-in for the server's Block: only its place in the world. */
public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}
}
