// Stand-in for the Bukkit API: a stack of items with damage, meta and enchantments.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final Material type;
	final int amount;
	final short damage;
	ItemMeta meta;
	final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
	public Object data;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null || !enchantments.isEmpty();
	}

	public ItemMeta getItemMeta() {
		// Returns the stored meta itself, so edits show on the stack without setItemMeta, unlike
		// Bukkit, which always hands out a copy.
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public String toString() {
		return type + " x" + amount + (damage != 0 ? " damage " + damage : "") + (meta != null ? " " + meta : "")
				+ (enchantments.isEmpty() ? "" : " " + enchantments) + (data != null ? " " + data : "");
	}

	public boolean equals(Object other) {
		return other instanceof ItemStack && other.toString().equals(toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}
}
