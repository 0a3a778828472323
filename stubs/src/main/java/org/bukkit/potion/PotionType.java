// Stand-in for the Bukkit API: potion types.
package org.bukkit.potion;

public enum PotionType {
	JUMP
}
