package org.bukkit.event;

/** Stand-in for the server's Event; every stand-in event carries the cancelled flag. */
public abstract class Event {
	/**
	 * Bukkit keeps this flag only on events that implement Cancellable.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
