package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for the server's PlayerInteractAtEntityEvent: a right-click on an entity. */
public class PlayerInteractAtEntityEvent extends Event {
	private final Player player;
	private final Entity clicked;

	/**
	 * Unlike Bukkit, no clicked position or hand.
	 */
	public PlayerInteractAtEntityEvent(Player player, Entity clicked) {
		this.player = player;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Entity getRightClicked() {
		return clicked;
	}
}
