// Stand-in for the Bukkit API: a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	final Player player;
	final Inventory inventory;
	final ItemStack item;
	boolean cancelled;

	public InventoryClickEvent(Player player, Inventory inventory, ItemStack item) {
		this.player = player;
		this.inventory = inventory;
		this.item = item;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Returns a fixed item, whereas Bukkit reads the clicked slot of the view when asked.
	 */
	public ItemStack getCurrentItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
