// Stand-in for a Minecraft server running Bukkit: loads the plug-ins in plugins/, then reads players' actions, one a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final String USAGE = "join NAME | perm NAME NODE | move NAME WORLD X Y Z | cmd NAME|console COMMAND [ARGS] | chat NAME TEXT"
			+ " | sign NAME X Y Z LINE1 [LINE2] | click NAME left|right X Y Z | slot NAME N | quit NAME | kill VICTIM [KILLER]"
			+ " | health NAME HEALTH FOOD | tick [N] | show NAME | stop";
	public final Map<String, Player> players = new HashMap<>();
	final Map<String, World> worlds = new HashMap<>();
	final Map<String, JavaPlugin> commands = new HashMap<>();
	final CommandSender console = new CommandSender("console");
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();

	Server() {
		worlds.put("world", new World("world"));
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer(String name) {
		// Only a whole name matches here, ignoring case. A Bukkit server's getPlayer also falls
		// back to an online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	// Plug-ins are the jars in plugins/, or the jars and class folders named as arguments.
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = Bukkit.getServer();
		File[] sources = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (args.length > 0) {
			sources = Arrays.stream(args).map(File::new).toArray(File[]::new);
		}
		List<JavaPlugin> plugins = new ArrayList<>();
		for (File source : sources == null ? new File[0] : sources) {
			URLClassLoader loader = new URLClassLoader(new URL[] { source.toURI().toURL() }, Server.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(new File("plugins", (String) description.get("name")));
			for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
				server.commands.put(command.toLowerCase(), plugin);
			}
			plugin.onEnable();
			System.out.println();
			plugins.add(plugin);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("cannot read '" + line + "' (" + e + "); use: " + USAGE);
			}
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
			System.out.println();
		}
	}

	void run(String[] a) {
		Player p = a.length > 1 ? getPlayer(a[1]) : null;
		switch (a[0]) {
		case "join":
			p = new Player(a[1], new Location(worlds.get("world"), 0, 64, 0));
			players.put(a[1].toLowerCase(), p);
			PlayerJoinEvent join = new PlayerJoinEvent(p, ChatColor.YELLOW + a[1] + " joined the game");
			pluginManager.callEvent(join);
			if (join.getJoinMessage() != null) {
				System.out.println(join.getJoinMessage());
			}
			break;
		case "perm":
			p.permissions.add(a[2]);
			break;
		case "move":
			World world = worlds.computeIfAbsent(a[2], World::new);
			p.teleport(new Location(world, Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5])));
			break;
		case "cmd":
			CommandSender sender = a[1].equals("console") ? console : p;
			JavaPlugin owner = commands.get(a[2].toLowerCase());
			if (owner == null) {
				sender.sendMessage("Unknown command");
			} else {
				// The result of onCommand is ignored here, whereas a Bukkit server sends the
				// command's usage from plugin.yml when it returns false.
				owner.onCommand(sender, new Command(a[2].toLowerCase()), a[2], Arrays.copyOfRange(a, 3, a.length));
			}
			break;
		case "chat":
			// The event runs on the reading thread, whereas Bukkit usually fires
			// AsyncPlayerChatEvent off the main thread.
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
			pluginManager.callEvent(chat);
			if (!chat.isCancelled()) {
				System.out.println("<" + p.getName() + "> " + chat.getMessage());
			}
			break;
		case "sign":
			String[] lines = { a[5], a.length > 6 ? a[6] : "", "", "" };
			// Handlers cannot cancel the change here, unlike Bukkit's SignChangeEvent, which is
			// cancellable.
			pluginManager.callEvent(new SignChangeEvent(p, lines));
			block(p, a, 2).state = new Sign(lines);
			System.out.println("sign at " + a[2] + " " + a[3] + " " + a[4] + ": " + String.join(" | ", lines));
			break;
		case "click":
			Action action = Action.valueOf(a[2].toUpperCase() + "_CLICK_BLOCK");
			pluginManager.callEvent(new PlayerInteractEvent(p, action, block(p, a, 3)));
			break;
		case "slot":
			// A shift-click on raw slot N of the open view: the player's own slots follow the open inventory's, and -999 is
			// outside. Unless a plug-in cancels it, the item moves to the first free slot of the other inventory.
			Inventory top = p.open != null ? p.open : p.getInventory();
			int slot = Integer.parseInt(a[2]);
			Inventory from = slot < top.getSize() ? top : p.getInventory();
			slot -= from == top ? 0 : top.getSize();
			ItemStack item = slot < 0 ? null : from.getItem(slot);
			InventoryClickEvent click = new InventoryClickEvent(p, top, slot < 0 || item != null ? item : new ItemStack(Material.AIR));
			pluginManager.callEvent(click);
			Inventory to = from == top ? p.getInventory() : top;
			int free = to.firstEmpty();
			// With nothing open, no item moves. In the game, a shift-click within the player's own
			// inventory moves items between hotbar and storage.
			if (!click.isCancelled() && item != null && top != p.getInventory() && free >= 0) {
				from.setItem(slot, null);
				to.setItem(free, item);
			}
			break;
		case "quit":
			// No quit event is fired, unlike on a Bukkit server.
			players.remove(a[1].toLowerCase());
			break;
		case "kill":
			p.killer = a.length > 2 ? getPlayer(a[2]) : null;
			pluginManager.callEvent(new PlayerDeathEvent(p));
			break;
		case "health":
			p.setHealth(Double.parseDouble(a[2]));
			p.setFoodLevel(Integer.parseInt(a[3]));
			break;
		case "tick":
			scheduler.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
			System.out.println(scheduler.tasks.size() + " tasks");
			break;
		case "show":
			System.out.println(p + "\n  " + p.getInventory() + "\n  open: " + p.open + "\n  sidebar: "
					+ (p.scoreboard == null ? null : p.scoreboard.getObjective(DisplaySlot.SIDEBAR)));
			break;
		default:
			throw new IllegalArgumentException("unknown action");
		}
	}

	static Block block(Player p, String[] a, int from) {
		return p.getLocation().getWorld().getBlockAt(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}
}
