// Stand-in for the Bukkit API: an inventory with a title and slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	final String title;
	final ItemStack[] items;

	/**
	 * Any size is accepted, whereas Bukkit.createInventory throws unless the size is a multiple of
	 * 9.
	 */
	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public int firstEmpty() {
		return Arrays.asList(items).indexOf(null);
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public String toString() {
		StringBuilder text = new StringBuilder(title + ":");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append(" [" + i + "] " + items[i]);
			}
		}
		return text.toString();
	}
}
