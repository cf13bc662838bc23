package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for the server's EntityDismountEvent: an entity has got off what it rode. */
public class EntityDismountEvent extends Event {
	private final Entity entity;
	private final Entity dismounted;

	public EntityDismountEvent(Entity entity, Entity dismounted) {
		this.entity = entity;
		this.dismounted = dismounted;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getDismounted() {
		return dismounted;
	}
}
