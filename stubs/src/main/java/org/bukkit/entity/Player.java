// Stand-in for the Bukkit API: a player on the server, with an offline-mode UUID from the name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {
	final UUID uuid;
	Location location;
	double health = 20;
	int food = 20;
	final PlayerInventory inventory = new PlayerInventory();
	public Inventory open;
	public Scoreboard scoreboard;
	public Player killer;

	public Player(String name, Location location) {
		super(name);
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Player getPlayer() {
		return this;
	}

	public String getDisplayName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Player getKiller() {
		return killer;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		// Always succeeds without an event, whereas Bukkit fires PlayerTeleportEvent and returns
		// false if it is cancelled.
		this.location = location;
		return true;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is kept, whereas Bukkit throws IllegalArgumentException below 0 or above the
		// maximum health.
		this.health = health;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("* opens inventory " + inventory.getName());
	}

	public void closeInventory() {
		open = null;
		sendMessage("* closes inventory");
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("* sound " + sound);
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public void kickPlayer(String reason) {
		sendMessage("* kicked: " + reason);
		getServer().players.remove(name.toLowerCase());
	}

	public String toString() {
		return name + " at " + location + ", health " + health + ", food " + food;
	}
}
