// Stand-in for the Bukkit API: static access to the one server.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.ScoreboardManager;

public class Bukkit {
	static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
