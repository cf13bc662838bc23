package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the server's Player. Its UUID is derived from its name, as on an offline-mode
 * server; what it receives is printed as "[NAME] text". The console sets its state.
 */
public class Player extends Entity implements OfflinePlayer, CommandSender {
	private final String name;
	private final UUID id;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> permissions = new HashSet<String>();
	private Inventory openInventory;
	private boolean online;
	private boolean played;
	private boolean op;

	public Player(String name) {
		this(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	public Player(String name, UUID id) {
		this.name = name;
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public boolean hasPlayedBefore() {
		return played;
	}

	@Override
	public Player getPlayer() {
		return online ? this : null;
	}

	/** Joining marks the player as having played before. */
	public void setOnline(boolean online) {
		this.online = online;
		played |= online;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	/** An op has every permission, others only those granted. */
	@Override
	public boolean hasPermission(String node) {
		// Here an op has every node. On the server an op lacks nodes whose default is false, and
		// everyone gets nodes whose default is true.
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	public void print(String text) {
		Bukkit.getServer().print("[" + name + "] " + text);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void openInventory(Inventory inv) {
		openInventory = inv;
		print("opens \"" + inv.getName() + "\"");
		inv.printContents(this);
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** The inventory the player has open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public String toString() {
		return name;
	}
}
