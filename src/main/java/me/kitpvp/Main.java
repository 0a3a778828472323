/*
 * Runs a kit-PvP plugin on a Bukkit server, with one class acting as both the plugin and the
 * listener for every event it handles. Per-player kill and death counts live in the plugin config
 * under Players.<uuid>. They are created on join, updated on each player kill, and shown through
 * /stats and on a sidebar rebuilt every ten seconds. Commands save the lobby and arena positions
 * into the config, and joins, /lobby and kit selection read them back. A shared nine-slot selector
 * opens from /kit or from a marked sign; side effects of block and inventory clicks place its kit
 * icons, and clicking an icon clears the player's inventory, hands out that kit and teleports them
 * to the arena.
 */
package me.kitpvp;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Set in onEnable and passed to the scheduler when each join starts the sidebar task, so it
	 * must be assigned before any player joins.
	 */
	static Plugin plugin;
	SettingsManager settings = SettingsManager.getInstance();

	/**
	 * One selector instance is shared by every player and every listener. Its title is what the
	 * click handlers compare against, so any inventory with the same title is treated as the
	 * selector. Slots 0 to 8 exist, and kits go into slots 2 to 5.
	 */
	public static Inventory kitpvp = Bukkit.createInventory(null, 9,
			ChatColor.RED + " kitpvp kit selector");

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// Only deaths caused by a player count. getKiller returns null otherwise, which fails the
		// instanceof test, so environmental deaths change no stats.
		if ((p.getKiller() instanceof Player)) {
			Player k = p.getKiller();
			String pUUID = p.getUniqueId().toString();
			String kUUID = k.getUniqueId().toString();
			// getInt yields 0 for a missing path, so a player not yet in the config counts from
			// zero. A killer with 3 kills is saved as 4 and a victim with 0 deaths as 1, both in a
			// single save.
			int kills = getConfig().getInt("Players." + kUUID + ".Kills");
			int deaths = getConfig().getInt("Players." + pUUID + ".Deaths");
			getConfig().set("Players." + kUUID + ".Kills", kills + 1);
			getConfig().set("Players." + pUUID + ".Deaths", deaths + 1);
			saveConfig();
			k.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] " + ChatColor.GREEN + "je hebt " + ChatColor.BLUE + p.getPlayer().getDisplayName() + ChatColor.GREEN + " succesvol vermoord");
			p.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] " + ChatColor.GREEN + "je bent vermoord door " + ChatColor.BLUE + p.getKiller().getDisplayName());
		}
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Entries are created only for players with no section yet, so rejoining never resets
		// existing counts.
		if (!getConfig().contains(
				"Players." + p.getUniqueId().toString())) {
			getConfig().set(
					"Players." + p.getUniqueId().toString()
					+ ".Kills", 0);
			getConfig().set(
					"Players." + p.getUniqueId().toString()
					+ ".Deaths",
					0);
			saveConfig();
		}
	}

	public void onEnable() {
		// Called before registerEvents, so it runs before any event handler of this class can
		// fire.
		settings.setup(this);

		plugin = this;
		// Registers every @EventHandler method of this class, including the three separate join
		// handlers; nothing in this code fixes the order in which those three run.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		System.out.print(ChatColor.RED + "----------------------");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "   KitPvP Enabled     ");
		System.out.print(ChatColor.RED + "Maked By Plugindev    ");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "----------------------");
	}

	public void onDisable() {
		System.out.print(ChatColor.RED + "----------------------");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "   KitPvP Disabled     ");
		System.out.print(ChatColor.RED + "Maked By Plugindev    ");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "                      ");
		System.out.print(ChatColor.RED + "----------------------");
	}

	ScoreboardManager manager = Bukkit.getScoreboardManager();
	final Scoreboard board = this.manager.getNewScoreboard();
	final Objective objective = this.board.registerNewObjective("test",
			"dummy");

	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();

		// This runs immediately and then every 200 ticks, which is 10 seconds at 20 ticks per
		// second. One task is scheduled per join and ends once the player has left.
		final int[] task = new int[1];
		// The task id lives in a one-element array because the anonymous Runnable can only capture
		// effectively final locals, yet it needs the id, which is assigned after scheduling, to
		// cancel itself.
		task[0] = Bukkit.getServer().getScheduler()
				.scheduleSyncRepeatingTask(plugin, new Runnable() {
					public void run() {
						// After a quit, or a new join with its own task, p is no longer the online player.
						if (Bukkit.getServer().getPlayer(p.getName()) != p) {
							// Cancelling is what ends the repeating task; without it the task
							// would keep building boards for a player object that has left.
							Bukkit.getServer().getScheduler().cancelTask(task[0]);
							return;
						}
						ScoreboardManager manager = Bukkit
								.getScoreboardManager();
						// Building a fresh scoreboard on each run means entries from the previous
						// run, such as an old kill count or health value, do not linger, because
						// the whole board is replaced.
						Scoreboard board = manager.getNewScoreboard();
						Objective objective = board.registerNewObjective(
								"test", "dummy");

						objective.setDisplaySlot(DisplaySlot.SIDEBAR);
						objective.setDisplayName(ChatColor.BLUE + "kitpvp");

						Score score1 = objective.getScore(ChatColor.DARK_PURPLE
								+ "Speler:");
						// Sidebar lines are ordered by score with the highest at the top, so 6
						// down to 1 lays out three label and value pairs: name, kills, health.
						score1.setScore(6);

						Score score2 = objective.getScore(ChatColor.GRAY
								+ p.getName());
						score2.setScore(5);

						Score score3 = objective.getScore(ChatColor.DARK_PURPLE
								+ "Kills:");
						score3.setScore(4);

						// Kills are read from the config on each run, so the sidebar can lag a new
						// kill by up to 200 ticks.
						Score score4 = objective.getScore(ChatColor.GRAY
								+ String.valueOf(getConfig().getInt("Players." + p.getUniqueId().toString() + ".Kills")));
						score4.setScore(3);

						Score score5 = objective.getScore(ChatColor.DARK_PURPLE
								+ "Health:");
						score5.setScore(2);

						// getHealth returns a double; Math.round shows 17.5 as 18 and 17.4 as 17.
						long health = Math.round(p.getHealth());

						Score score6 = objective.getScore(ChatColor.GRAY
								+ String.valueOf(health));
						score6.setScore(1);

						// The board is set on this player only; every other player has their own
						// task and their own board.
						p.setScoreboard(board);
					}
				}, 0L, 200L);
	}

	ArrayList<Player> cooldown = new ArrayList<>();

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Every command below needs a player, since locations and inventories are taken from the
		// sender.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can get kits!");
			return true;
		}
		Player p = (Player) sender;
		// Commands are dispatched by name, so these names must match the ones declared for the
		// plugin in plugin.yml. Every path returns true, so Bukkit never shows a usage message.
		if (cmd.getName().equalsIgnoreCase("setlobby")) {
			if (!sender.hasPermission("setlobby.set")) {
				sender.sendMessage(ChatColor.RED
						+ "je hebt toesteming om dit te doen!"
						+ " Permissions:" + ChatColor.BLUE
						+ " setlobby.set");
				return true;
			}
			// Only the world name and x, y, z are stored, not yaw or pitch, so a teleport to the
			// lobby faces the default direction.
			getConfig().set("lobby.world", p.getLocation().getWorld().getName());
			getConfig().set("lobby.x", p.getLocation().getX());
			getConfig().set("lobby.y", p.getLocation().getY());
			getConfig().set("lobby.z", p.getLocation().getZ());
			saveConfig();
			p.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] " + ChatColor.GRAY
					+ " Lobby is succesvol gezet!");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("setkitpvpspawn")) {
			if (!sender.hasPermission("setkitpvpspawn.set")) {
				sender.sendMessage(ChatColor.RED
						+ "je hebt toesteming om dit te doen!"
						+ " Permissions:" + ChatColor.BLUE
						+ " setkitpvpspawn.set");
				return true;
			}
			// Saved under its own setkitpvpspawn section, which all four kit handlers read back
			// when teleporting a player to the arena.
			getConfig().set("setkitpvpspawn.world", p.getLocation().getWorld().getName());
			getConfig().set("setkitpvpspawn.x", p.getLocation().getX());
			getConfig().set("setkitpvpspawn.y", p.getLocation().getY());
			getConfig().set("setkitpvpspawn.z", p.getLocation().getZ());
			saveConfig();
			p.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] " + ChatColor.GRAY
					+ " spawnpoint successvol gezet!");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("lobby")) {
			// A missing lobby section means /setlobby has never been run; checking it avoids
			// building a Location from default values.
			if (getConfig().getConfigurationSection("lobby") == null) {
				p.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
						+ ChatColor.GRAY
						+ " De kitpvp lobby is nog niet eerder gezet");
				return true;
			}
			// The world is looked up by its saved name, so a world that is not loaded under that
			// name gives null here.
			World w = Bukkit.getServer()
					.getWorld(getConfig().getString("lobby.world"));
			double x = getConfig().getDouble("lobby.x");
			double y = getConfig().getDouble("lobby.y");
			double z = getConfig().getDouble("lobby.z");
			p.teleport(new Location(w, x, y, z));
			p.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
					+ ChatColor.GRAY
					+ " Je bent Wordt geteleporteerd naar lobby!");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("kitpvpkick")) {
			if (!sender.hasPermission("kitpvpkick.use")) {
				sender.sendMessage(ChatColor.RED
						+ "je hebt geen toesteming om dit te doen!"
						+ " Permissions:" + ChatColor.BLUE
						+ "kitpvpkick.use");
				return true;
			}
			// Only exactly one argument kicks. With two or more, no later name check matches, and
			// the method ends at the final return true.
			if (args.length == 0) {
				p.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
						+ ChatColor.GRAY + " /kitpvpkick <speler>");
				return true;
			}
			if (args.length == 1) {
				// getPlayer only finds online players, so an offline name yields null and gets the
				// not-online message.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
							+ ChatColor.DARK_AQUA
							+ "deze speler is nu niet online");
					return true;
				}
				target.kickPlayer(ChatColor.DARK_AQUA + "[KitPvP] "
						+ ChatColor.DARK_RED + "je bent gekickt bij: "
						+ ChatColor.YELLOW + sender.getName());
				return true;
			}
		}
		if (cmd.getName().equalsIgnoreCase("kit")) {
			p.openInventory(kitpvp);
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("stats")) {
			// The permission is checked before the argument count, so a player without it cannot
			// view anyone's stats, including their own.
			if (!sender.hasPermission("kitpvp.donator.stats")) {
				p.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] " + ChatColor.GRAY + "Je hebt geen permissions om de stats tezien van een andere speler");
				return true;
			}
			// Stats are shown only when exactly one argument names an online player; zero or
			// several arguments send nothing.
			if (args.length == 1) {
				Player t = p.getServer().getPlayer(args[0]);
				if (t == null) {
					sender.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
							+ ChatColor.DARK_AQUA
							+ "deze speler is nu niet online");
					return true;
				}
				String uuid = t.getUniqueId().toString();
				// Reads the same config paths that the death handler updates and the join handler
				// creates.
				int Kills = getConfig().getInt("Players." + uuid + ".Kills");
				int Deaths = getConfig().getInt("Players." + uuid + ".Deaths");
				p.sendMessage(ChatColor.DARK_AQUA + "[kitpvp]");
				p.sendMessage(ChatColor.GRAY + "The Player " + ChatColor.RED + t.getName() + ChatColor.GRAY + " has " + ChatColor.BLUE + Kills + ChatColor.GRAY + " kills");
				p.sendMessage(ChatColor.GRAY + "The Player " + ChatColor.RED + t.getName() + ChatColor.GRAY + " has " + ChatColor.BLUE + Deaths + ChatColor.GRAY + " Death");
				p.sendMessage(ChatColor.BLUE + "This are live stats from KitPvP");
				return true;
			}
		}
		return true;
	}

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		// Only the first line typed by the player is checked, ignoring case. It is then rewritten
		// to the coloured header that onPlayerInteract matches, so those two strings must stay
		// identical.
		if (e.getLine(0).equalsIgnoreCase("kitpvp")) {
			e.setLine(0, "§3[kitpvp]");
			e.setLine(1, "§1Kit selector");
			e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[kitpvp]" + ChatColor.GRAY + " sign is successvol geplaats");
		}
	}

	@EventHandler
	public void join(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		e.setJoinMessage(ChatColor.GRAY + "[" + ChatColor.GREEN + "+"
				+ ChatColor.GRAY + "] " + p.getName());

		// No lobby set yet: nothing to teleport to
		if (getConfig().getConfigurationSection("lobby") == null) {
			return;
		}
		// When a lobby exists, every join teleports the player there, after the join message is
		// replaced with a + prefix and the name.
		World w = Bukkit.getServer().getWorld(getConfig().getString("lobby.world"));
		double x = getConfig().getDouble("lobby.x");
		double y = getConfig().getDouble("lobby.y");
		double z = getConfig().getDouble("lobby.z");
		p.teleport(new Location(w, x, y, z));
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		// Left and right clicks on a block both count, so punching a selector sign also opens it;
		// for these two actions there is a clicked block to read.
		if ((e.getAction() == Action.RIGHT_CLICK_BLOCK)
				|| (e.getAction() == Action.LEFT_CLICK_BLOCK)) {
			if ((e.getClickedBlock().getState() instanceof Sign)) {
				Sign s = (Sign) e.getClickedBlock().getState();
				// Compares against the exact coloured text written by onSignChange, so signs made
				// any other way do not open the selector.
				if (s.getLine(0).equalsIgnoreCase("§3[kitpvp]")) {
					e.getPlayer().openInventory(
							kitpvp);
				}
			}

			// Slot 2 is filled on every block click by any player, whether or not the block is a
			// sign. setItem overwrites the slot, so there is one Ironman icon, and slot 2 is empty
			// until someone clicks a block.
			ItemStack stack = new ItemStack(Material.IRON_SWORD);
			ItemMeta meta = stack.getItemMeta();

			meta.setDisplayName(ChatColor.BLUE + "Ironman");

			ArrayList<String> lore = new ArrayList<>();

			lore.add(ChatColor.GREEN + "Offical kitpvp kit!");
			meta.setLore(lore);

			stack.setItemMeta(meta);

			kitpvp.setItem(2, stack);
		}
	}

	@EventHandler
	public void onItemClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		Inventory clickedInv = e.getInventory();

		ItemStack item = e.getCurrentItem();

		// The selector is recognised by title alone, compared with the shared inventory's name.
		if (clickedInv.getName().equals(kitpvp.getName())) {
			// No click takes items out of the shared selector or puts them in.
			e.setCancelled(true);
			// All checks are required: a clicked item with meta, a display name with a blue
			// "Ironman" in it, and the iron sword type.
			if ((item != null) && (item.hasItemMeta())
					&& (item.getItemMeta().hasDisplayName())
					&& (item.getItemMeta().getDisplayName()
							.contains(ChatColor.BLUE + ("Ironman")))
					&& (item.getType() == Material.IRON_SWORD)) {
				e.setCancelled(true);

				// The inventory is closed before the permission check, so a denied player is also
				// taken out of the selector.
				player.closeInventory();

				PlayerInventory pi = player.getInventory();

				if (!player.hasPermission("kitpvp.kit.ironman")) {
					player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
							+ ChatColor.BLUE
							+ "Je hebt geen permissions voor deze kit");

					return;

				}

				// Clearing first removes the previous kit and armour, so kits never stack across
				// choices.
				pi.clear();
				pi.setHelmet(new ItemStack(Material.IRON_HELMET, 1));
				pi.setChestplate(new ItemStack(Material.IRON_CHESTPLATE, 1));
				pi.setLeggings(new ItemStack(Material.IRON_LEGGINGS, 1));
				pi.setBoots(new ItemStack(Material.IRON_BOOTS, 1));

				pi.addItem(new ItemStack(Material.IRON_SWORD, 1));
				pi.addItem(new ItemStack(Material.BREAD, 16));

				// Health and hunger are both set to full, 20.0 and 20, so every kit starts from
				// the same state.
				player.setHealth(20.0D);
				player.setFoodLevel(20);

				player.playSound(player.getLocation(), Sound.CLICK, 1.0F,
						1.0F);

				// The arena position comes from /setkitpvpspawn; as with the lobby, only the world
				// and coordinates are used.
				World w = Bukkit.getServer().getWorld(getConfig().getString("setkitpvpspawn.world"));
				double x = getConfig().getDouble("setkitpvpspawn.x");
				double y = getConfig().getDouble("setkitpvpspawn.y");
				double z = getConfig().getDouble("setkitpvpspawn.z");
				player.teleport(new Location(w, x, y, z));
				player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
						+ ChatColor.RED + player.getDisplayName()
						+ ChatColor.GRAY + " Have Chosen The "
						+ ChatColor.RED + "ironman " + ChatColor.GRAY
						+ "kit");
				player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
						+ ChatColor.GOLD + "Je wordt nu geteleporteerd naar de kitpvp arena succes met pvpen "
						+ ChatColor.GREEN + player.getDisplayName());
			}

			// Runs on every click inside the selector; saveDefaultConfig writes the bundled
			// config.yml only when no config file exists yet.
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}

		// Slot 3 gets Fireman on every click in any inventory, after the Ironman check. setItem
		// overwrites the slot, so repeated clicks leave one item there.
		ItemStack stack = new ItemStack(Material.FIREBALL);
		ItemMeta meta = stack.getItemMeta();

		meta.setDisplayName(ChatColor.BLUE + "Fireman");

		ArrayList<String> lore = new ArrayList<>();

		lore.add(ChatColor.GREEN + "Offical kitpvp kit!");

		meta.setLore(lore);

		stack.setItemMeta(meta);

		kitpvp.setItem(3, stack);
	}

	@EventHandler
	public void onFiremanClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		Inventory clickedInv = e.getInventory();

		ItemStack item = e.getCurrentItem();

		// Matching follows the same rules as Ironman: the selector title, an item whose display
		// name contains blue Fireman, and the fireball type.
		if ((clickedInv.getName().equals(kitpvp.getName()))
				&& (item != null) && (item.hasItemMeta())
				&& (item.getItemMeta().hasDisplayName())
				&& (item.getItemMeta().getDisplayName()
						.contains(ChatColor.BLUE + ("Fireman")))
						&& (item.getType() == Material.FIREBALL)) {
			// Reached only when the Fireman icon matches; every other click in the selector is
			// cancelled by onItemClick.
			e.setCancelled(true);

			player.closeInventory();

			PlayerInventory pi = player.getInventory();

			if (!player.hasPermission("kitpvp.kit.fireman")) {
				player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
						+ ChatColor.BLUE
						+ "je hebt geen permissions voor deze kit");

				return;
			}

			pi.clear();
			pi.setHelmet(new ItemStack(Material.CHAINMAIL_HELMET, 1));
			pi.setChestplate(new ItemStack(
					Material.CHAINMAIL_CHESTPLATE, 1));
			pi.setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS,
					1));
			pi.setBoots(new ItemStack(Material.CHAINMAIL_BOOTS, 1));

			pi.addItem(new ItemStack(Material.STONE_SWORD, 1));
			// The third constructor argument is the item's damage value, so this flint and steel
			// is handed out already worn.
			pi.addItem(new ItemStack(Material.FLINT_AND_STEEL, 1, (short) 61));
			pi.addItem(new ItemStack(Material.GOLDEN_APPLE, 1));
			pi.addItem(new ItemStack(Material.FIREBALL, 1));

			player.setHealth(20.0D);
			player.setFoodLevel(20);

			player.playSound(player.getLocation(), Sound.CLICK, 1.0F,
					1.0F);

			World w = Bukkit.getServer().getWorld(getConfig().getString("setkitpvpspawn.world"));
			double x = getConfig().getDouble("setkitpvpspawn.x");
			double y = getConfig().getDouble("setkitpvpspawn.y");
			double z = getConfig().getDouble("setkitpvpspawn.z");
			player.teleport(new Location(w, x, y, z));
			player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
					+ ChatColor.RED + player.getDisplayName()
					+ ChatColor.GRAY + " Have Chosen The "
					+ ChatColor.RED + "Fireman " + ChatColor.GRAY
					+ "kit");
			player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
					+ ChatColor.GOLD + "Je wordt nu geteleporteerd naar de kitpvp arena succes met pvpen "
					+ ChatColor.GREEN + player.getDisplayName());
		}

		// Slot 4 gets the Goldman icon on every inventory click anywhere, the same way onItemClick
		// fills slot 3.
		ItemStack stack = new ItemStack(Material.GOLD_NUGGET);
		ItemMeta meta = stack.getItemMeta();

		meta.setDisplayName(ChatColor.BLUE + "Goldman");

		ArrayList<String> lore = new ArrayList<>();

		lore.add(ChatColor.GREEN + "Offical kitpvp kit!");

		meta.setLore(lore);

		stack.setItemMeta(meta);

		kitpvp.setItem(4, stack);
	}

	@EventHandler
	public void onGoldmanClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		Inventory clickedInv = e.getInventory();

		ItemStack item = e.getCurrentItem();

		if ((clickedInv.getName().equals(kitpvp.getName()))
				&& (item != null) && (item.hasItemMeta())
				&& (item.getItemMeta().hasDisplayName())
				&& (item.getItemMeta().getDisplayName()
						.contains(ChatColor.BLUE + ("Goldman")))
						&& (item.getType() == Material.GOLD_NUGGET)) {
			e.setCancelled(true);

			player.closeInventory();

			PlayerInventory pi = player.getInventory();

			if (!player.hasPermission("kitpvp.kit.goldman")) {
				player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
						+ ChatColor.GRAY
						+ "Je hebt geen permissions voor deze kit");

				return;
			}

			pi.clear();
			pi.setHelmet(new ItemStack(Material.GOLD_HELMET, 1));
			pi.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE, 1));
			pi.setLeggings(new ItemStack(Material.GOLD_LEGGINGS, 1));
			pi.setBoots(new ItemStack(Material.GOLD_BOOTS, 1));

			ItemStack ore = new ItemStack(Material.GOLD_INGOT);
			// addUnsafeEnchantment skips the check that the enchantment suits the item, which is
			// what lets Sharpness level 4 go on a gold ingot.
			ore.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);

			pi.addItem(ore);
			pi.addItem(new ItemStack(Material.GOLDEN_CARROT, 1));

			player.setHealth(20.0D);
			player.setFoodLevel(20);

			player.playSound(player.getLocation(), Sound.CLICK, 1.0F,
					1.0F);

			World w = Bukkit.getServer().getWorld(getConfig().getString("setkitpvpspawn.world"));
			double x = getConfig().getDouble("setkitpvpspawn.x");
			double y = getConfig().getDouble("setkitpvpspawn.y");
			double z = getConfig().getDouble("setkitpvpspawn.z");
			player.teleport(new Location(w, x, y, z));
			player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
					+ ChatColor.RED + player.getDisplayName()
					+ ChatColor.GRAY + " Have Chosen The "
					+ ChatColor.RED + "Goldman " + ChatColor.GRAY
					+ "kit");
			player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
					+ ChatColor.GOLD + "Je wordt nu geteleporteerd naar de kitpvp arena succes met pvpen "
					+ ChatColor.GREEN + player.getDisplayName());
		}

		// Slot 5 gets the TheBatman icon on every inventory click, so slots 2 to 5 are all filled
		// once a block click and an inventory click have both happened.
		ItemStack stack = new ItemStack(Material.ENDER_CHEST);
		ItemMeta meta = stack.getItemMeta();

		meta.setDisplayName(ChatColor.BLUE + "TheBatman");

		ArrayList<String> lore = new ArrayList<>();

		lore.add(ChatColor.GREEN + "Offical kitpvp kit!");

		meta.setLore(lore);

		stack.setItemMeta(meta);

		kitpvp.setItem(5, stack);
	}

	@EventHandler
	public void onTheBatmanClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		Inventory clickedInv = e.getInventory();

		ItemStack item = e.getCurrentItem();

		if ((clickedInv.getName().equals(kitpvp.getName()))
				&& (item != null) && (item.hasItemMeta())
				&& (item.getItemMeta().hasDisplayName())
				&& (item.getItemMeta().getDisplayName()
						.contains(ChatColor.BLUE + ("TheBatman")))
						&& (item.getType() == Material.ENDER_CHEST)) {
			e.setCancelled(true);

			player.closeInventory();

			PlayerInventory pi = player.getInventory();

			// The single-argument constructor gives one of each piece.
			pi.clear();
			pi.setHelmet(new ItemStack(Material.LEATHER_HELMET));
			pi.setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			pi.setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			pi.setBoots(new ItemStack(Material.LEATHER_BOOTS));

			pi.addItem(new ItemStack(Material.STONE_SWORD));
			// The jump potion type becomes a single potion item through toItemStack(1).
			Potion potion = new Potion(PotionType.JUMP);
			pi.addItem(potion.toItemStack(1));

			player.setHealth(20.0D);
			player.setFoodLevel(20);

			player.playSound(player.getLocation(), Sound.CLICK, 1.0F,
					1.0F);

			World w = Bukkit.getServer().getWorld(getConfig().getString("setkitpvpspawn.world"));
			double x = getConfig().getDouble("setkitpvpspawn.x");
			double y = getConfig().getDouble("setkitpvpspawn.y");
			double z = getConfig().getDouble("setkitpvpspawn.z");
			player.teleport(new Location(w, x, y, z));
			player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
					+ ChatColor.RED + player.getDisplayName()
					+ ChatColor.GRAY + " Have Chosen The "
					+ ChatColor.RED + "TheBatman " + ChatColor.GRAY
					+ "kit");
			player.sendMessage(ChatColor.DARK_AQUA + "[KitPvP] "
					+ ChatColor.GOLD + "Je wordt nu geteleporteerd naar de kitpvp arena succes met pvpen "
					+ ChatColor.GREEN + player.getDisplayName());
		}
	}

	@EventHandler
	public void OnPlayerChat(AsyncPlayerChatEvent e) {
		// Words are split on single spaces and matched exactly and case-sensitively against the
		// badwords list, so a word with punctuation attached or different capitals does not match.
		// The message is cancelled on the first hit, but each matching word sends its own warning.
		for (String word : e.getMessage().split(" ")) {
			if (getConfig().getStringList("badwords").contains(word)) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[KitPvP] " + ChatColor.GRAY + "dit woordt is niet toegegstaan in het chat filter! " + e.getPlayer().getDisplayName());
			}
		}
	}
}
