// Stand-in for the Bukkit API: a potion, made into a POTION stack whose data names its type.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
	final PotionType type;

	public Potion(PotionType type) {
		this.type = type;
	}

	public ItemStack toItemStack(int amount) {
		ItemStack stack = new ItemStack(Material.POTION, amount);
		stack.data = type;
		return stack;
	}
}
