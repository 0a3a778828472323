// Stand-in for the Bukkit API: a player's own inventory, with armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
	final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public void clear() {
		Arrays.fill(items, null);
		Arrays.fill(armour, null);
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	/**
	 * Unlike Bukkit, never merges like stacks and drops leftovers instead of returning them.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int slot = firstEmpty();
			if (slot >= 0) {
				items[slot] = item;
			}
		}
	}

	public String toString() {
		return "armour " + Arrays.toString(armour) + ", " + super.toString();
	}
}
