package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

/** Stand-in for the server's Entity: name, place, gravity and who rides it. */
public class Entity {
	private Location location;
	private String customName;
	private boolean gravity = true;
	private boolean dead;
	private final List<Entity> passengers = new ArrayList<Entity>();
	private Entity vehicle;

	public Location getLocation() {
		return location;
	}

	/**
	 * Bukkit returns false for a dead entity or one with passengers and dismounts a rider first;
	 * this stub always moves it.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public boolean isDead() {
		return dead;
	}

	/** Takes the entity out of its world; whoever rode it is put off without an event. */
	public void remove() {
		dead = true;
		location.getWorld().getEntities().remove(this);
		for (Entity passenger : getPassengers()) {
			removePassenger(passenger);
		}
	}

	public boolean addPassenger(Entity passenger) {
		if (passenger.vehicle != null) {
			passenger.vehicle.removePassenger(passenger);
		}
		passengers.add(passenger);
		passenger.vehicle = this;
		return true;
	}

	public boolean removePassenger(Entity passenger) {
		passenger.vehicle = null;
		return passengers.remove(passenger);
	}

	public List<Entity> getPassengers() {
		return new ArrayList<Entity>(passengers);
	}

	public Entity getVehicle() {
		return vehicle;
	}

	@Override
	public String toString() {
		return customName + " at " + location + " gravity=" + gravity + " passengers=" + passengers;
	}
}
