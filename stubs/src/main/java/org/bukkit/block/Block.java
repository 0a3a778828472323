// Stand-in for the Bukkit API: a block, holding its state.
package org.bukkit.block;

public class Block {
	public BlockState state = new BlockState();

	public BlockState getState() {
		return state;
	}
}
