package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/** Stand-in for the server's PlayerInteractEvent: a click on a block with the item in one hand. */
public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Action action;
	private final ItemStack item;
	private final Block block;
	private final EquipmentSlot hand;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block block, EquipmentSlot hand) {
		this.player = player;
		this.action = action;
		this.item = item;
		this.block = block;
		this.hand = hand;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}

	/** The item used, or null for an empty hand. */
	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return block;
	}

	public EquipmentSlot getHand() {
		return hand;
	}
}
