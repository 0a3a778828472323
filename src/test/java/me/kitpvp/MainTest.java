/*
 * End-to-end tests of the KitPvP plug-in: each test runs the stub server as a separate Java
 * process in a fresh temporary folder, types a script of player actions into it, and checks what
 * it prints and the config.yml left in plugins/KitPvP. run returns only once the server has
 * disabled the plug-in and exited, so config() then reads the saved state. Two runs in one test
 * share the folder and stand for a restart.
 */
package me.kitpvp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * A player's stats block as the tests expect it saved: the UUID the stub Player derives from
	 * the name, then the Kills key indented four spaces. It is left open so a test appends the
	 * count, as ALICE + "1\n" for one kill.
	 */
	static final String ALICE = "10920508-d5d8-3eed-93d2-92f193afe7d7:\n    Kills: ";
	static final String BOB = "faa5dca3-c3d4-354b-ae1b-dde9e5a14b3b:\n    Kills: ";

	/**
	 * A new empty folder for each test, so no test sees another's config.
	 */
	@TempDir
	Path dir;

	// Starts the stand-in server in dir with the plug-in of target/classes, types the lines and returns what it prints.
	String run(String... lines) throws Exception {
		// The jar or folder the stub Bukkit class came from, used as the child's whole classpath.
		Path server = Paths.get(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// The plug-in comes from the argument target/classes and plugins/ is made under dir. Error
		// output is merged so that stack traces reach the assertions.
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				server.toString(), "org.bukkit.Server", Paths.get("target", "classes").toAbsolutePath().toString())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// Closing the stream ends the script: the server's readLine gets null, so it disables the
		// plug-in and exits. Without the close, readAllBytes would wait forever.
		try (OutputStream in = process.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		}
		return new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	String config() throws Exception {
		return Files.readString(dir.resolve("plugins/KitPvP/config.yml"));
	}

	/**
	 * Limit -1 keeps trailing empty pieces: count("a|b|", "|") splits into a, b and an empty
	 * piece, giving 3 - 1 = 2, where the default limit drops that piece and gives 1. Pattern.quote
	 * makes [ and * literal.
	 */
	static int count(String out, String part) {
		return out.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void enableWritesConfigAndFirstJoinGetsZeroedStats() throws Exception {
		// Lobby before any setlobby, to get the reply that it was never set.
		String out = run("join Alice", "cmd Alice lobby");
		assertTrue(config().contains(ALICE + "0\n    Deaths: 0"));
		assertTrue(out.contains("§7[§a+§7] Alice\n"), out);
		assertTrue(out.contains("[Alice] §3[KitPvP] §7 De kitpvp lobby is nog niet eerder gezet"), out);
	}

	@Test
	void statsAndLobbySurviveARestartAndAJoinGoesToTheLobby() throws Exception {
		// Alice kills Bob and sets the lobby at 1 2 3. The second run reads what the first saved,
		// so her join must go there and keep her kill.
		String out = run("join Alice", "join Bob", "kill Bob Alice", "perm Alice setlobby.set", "move Alice world 1 2 3",
				"cmd Alice setlobby");
		assertTrue(out.contains("KitPvP Disabled"), out);
		out = run("join Alice", "show Alice");
		assertTrue(out.contains("Alice at world 1.0 2.0 3.0"), out);
		assertTrue(config().contains(ALICE + "1\n"));
	}

	@Test
	void setlobbyAndSetkitpvpspawnNeedTheirPermissionAndSaveTheLocation() throws Exception {
		// Each command fails before its node is granted. The fractional -3.5 and the two worlds
		// check exactly what each section saves.
		String out = run("join Alice", "cmd Alice setlobby", "cmd Alice setkitpvpspawn", "perm Alice setlobby.set",
				"perm Alice setkitpvpspawn.set", "move Alice nether 10 65 -3.5", "cmd Alice setlobby", "move Alice arena 5 70 5",
				"cmd Alice setkitpvpspawn");
		assertTrue(out.contains("[Alice] §cje hebt toesteming om dit te doen! Permissions:§9 setlobby.set\n"), out);
		assertTrue(out.contains("[Alice] §cje hebt toesteming om dit te doen! Permissions:§9 setkitpvpspawn.set\n"), out);
		assertTrue(out.contains("Lobby is succesvol gezet!") && out.contains("spawnpoint successvol gezet!"), out);
		assertTrue(config().contains("lobby:\n  world: nether\n  x: 10.0\n  y: 65.0\n  z: -3.5\n"), config());
		assertTrue(config().contains("setkitpvpspawn:\n  world: arena\n  x: 5.0\n  y: 70.0\n  z: 5.0\n"), config());
	}

	@Test
	void lobbyTeleportsToTheSavedLobby() throws Exception {
		String out = run("join Alice", "perm Alice setlobby.set", "move Alice world 10 65 -3", "cmd Alice setlobby",
				"move Alice world 0 0 0", "cmd Alice lobby", "show Alice");
		// The reply must be followed at once by show placing Alice at the saved lobby, not at 0 0
		// 0.
		assertTrue(out.contains("[Alice] §3[KitPvP] §7 Je bent Wordt geteleporteerd naar lobby!\nAlice at world 10.0 65.0 -3.0"), out);
	}

	@Test
	void kitpvpkickNeedsPermissionAndAnOnlineTarget() throws Exception {
		// In order: denied, no argument, an offline name, an extra argument, then a valid kick.
		// The count of 1 below shows that the extra-argument call kicks nobody.
		String out = run("join Alice", "join Bob", "cmd Alice kitpvpkick Bob", "perm Alice kitpvpkick.use", "cmd Alice kitpvpkick",
				"cmd Alice kitpvpkick Carol", "cmd Alice kitpvpkick Bob x", "cmd Alice kitpvpkick Bob");
		assertTrue(out.contains("[Alice] §cje hebt geen toesteming om dit te doen! Permissions:§9kitpvpkick.use"), out);
		assertTrue(out.contains("[Alice] §3[KitPvP] §7 /kitpvpkick <speler>"), out);
		assertTrue(out.contains("[Alice] §3[KitPvP] §3deze speler is nu niet online"), out);
		assertEquals(1, count(out, "[Bob] * kicked: §3[KitPvP] §4je bent gekickt bij: §eAlice"), out);
		assertFalse(out.contains("opens inventory"), out);
	}

	@Test
	void kitOpensTheSelectorAndTheConsoleGetsNoCommand() throws Exception {
		String out = run("join Alice", "cmd Alice kit", "cmd console kit");
		assertTrue(out.contains("[Alice] * opens inventory §c kitpvp kit selector"), out);
		assertTrue(out.contains("[console] §cOnly players can get kits!"), out);
	}

	@Test
	void statsShowsKillsAndDeathsWithPermission() throws Exception {
		String out = run("join Alice", "join Bob", "kill Bob Alice", "cmd Alice stats Bob", "perm Alice kitpvp.donator.stats",
				"cmd Alice stats Carol", "cmd Alice stats Bob");
		assertTrue(out.contains("[Alice] §3[KitPvP] §7Je hebt geen permissions om de stats tezien van een andere speler"), out);
		assertTrue(out.contains("[Alice] §3[KitPvP] §3deze speler is nu niet online"), out);
		assertTrue(out.contains("The Player §cBob§7 has §90§7 kills\n[Alice] §7The Player §cBob§7 has §91§7 Death"), out);
	}

	@Test
	void kitpvpSignOpensTheSelectorAndABlockClickAddsIronman() throws Exception {
		// Only the sign with KitPvP on its first line is rewritten. Of the left click on the plain
		// sign and the right click on the rewritten one, only one may open the selector.
		String out = run("join Alice", "sign Alice 1 64 1 KitPvP", "sign Alice 2 64 2 hello kitpvp", "click Alice left 2 64 2",
				"click Alice right 1 64 1", "show Alice");
		assertTrue(out.contains("sign at 1 64 1: §3[kitpvp] | §1Kit selector |  | "), out);
		assertTrue(out.contains("sign at 2 64 2: hello | kitpvp |  | "), out);
		assertEquals(1, count(out, "[Alice] * opens inventory"), out);
		assertTrue(out.contains("open: §c kitpvp kit selector: [2] IRON_SWORD x1 '§9Ironman' [§aOffical kitpvp kit!]\n"), out);
	}

	/**
	 * Health and food 1 and a move to the origin come first. A granted kit then shows as the spawn
	 * with health 20.0 and food 20, and a refused one as Alice left at the origin with 1.0 and 1.
	 */
	static String choose(int slot) {
		return "health Alice 1 1\nmove Alice world 0 0 0\ncmd Alice kit\nslot Alice " + slot + "\nshow Alice";
	}

	@Test
	void eachKitNeedsItsPermissionAndReplacesTheItems() throws Exception {
		String out = run("join Alice", "perm Alice setkitpvpspawn.set", "move Alice world 5 70 5", "cmd Alice setkitpvpspawn",
				"slot Alice 0", "cmd Alice kit", "show Alice", choose(5), "click Alice left 0 0 0", choose(2), choose(3), choose(4),
				"perm Alice kitpvp.kit.ironman", "perm Alice kitpvp.kit.fireman", "perm Alice kitpvp.kit.goldman", choose(2), choose(3),
				choose(4), "cmd Alice kit", "slot Alice -999", "slot Alice 9", "slot Alice 10", "show Alice", choose(5));
		String at = "Alice at world 5.0 70.0 5.0, health 20.0, food 20\n  armour ";
		String batman = "[LEATHER_HELMET x1, LEATHER_CHESTPLATE x1, LEATHER_LEGGINGS x1, LEATHER_BOOTS x1], Inventory: [0] STONE_SWORD x1 [1] POTION x1 JUMP\n";
		assertTrue(out.contains("open: §c kitpvp kit selector: [3] FIREBALL x1 '§9Fireman' [§aOffical kitpvp kit!] [4] GOLD_NUGGET"), out);
		assertEquals(2, count(out, at + batman), out);
		assertTrue(out.contains("[Alice] §3[KitPvP] §9Je hebt geen permissions voor deze kit"), out);
		assertTrue(out.contains("[Alice] §3[KitPvP] §9je hebt geen permissions voor deze kit"), out);
		assertTrue(out.contains("[Alice] §3[KitPvP] §7Je hebt geen permissions voor deze kit"), out);
		// Slots 2 to 4 tried before their nodes leave Alice untouched in the slot 5 kit. The three
		// refusal texts above differ in case or colour, so each is checked apart.
		assertEquals(3, count(out, "Alice at world 0.0 0.0 0.0, health 1.0, food 1\n  armour " + batman), out);
		assertTrue(out.contains(at + "[IRON_HELMET x1, IRON_CHESTPLATE x1, IRON_LEGGINGS x1, IRON_BOOTS x1], Inventory: [0] IRON_SWORD x1 [1] BREAD x16\n"), out);
		assertTrue(out.contains(at + "[CHAINMAIL_HELMET x1, CHAINMAIL_CHESTPLATE x1, CHAINMAIL_LEGGINGS x1, CHAINMAIL_BOOTS x1], Inventory: [0] STONE_SWORD x1"
				+ " [1] FLINT_AND_STEEL x1 damage 61 [2] GOLDEN_APPLE x1 [3] FIREBALL x1\n"), out);
		assertTrue(out.contains(at + "[GOLD_HELMET x1, GOLD_CHESTPLATE x1, GOLD_LEGGINGS x1, GOLD_BOOTS x1], Inventory: [0] GOLD_INGOT x1 {DAMAGE_ALL=4}"
				+ " [1] GOLDEN_CARROT x1\n"), out);
		// Alice still holds the gold kit and the selector stays open, so the click outside and the
		// clicks past the selector moved nothing.
		assertTrue(out.contains("[1] GOLDEN_CARROT x1\n  open: §c kitpvp kit selector: [2] IRON_SWORD"), out);
		// Server prints a failed script line with its exception's class name, so this also catches
		// a handler that threw.
		assertFalse(out.contains("Exception"), out);
	}

	@Test
	void aKillByAPlayerCountsForKillerAndVictim() throws Exception {
		// Bob dies to Alice, then Alice dies with no killer; the saved counts show that this is
		// not counted as her death.
		String out = run("join Alice", "join Bob", "kill Bob Alice", "kill Alice");
		assertTrue(out.contains("[Alice] §3[KitPvP] §aje hebt §9Bob§a succesvol vermoord"), out);
		assertTrue(out.contains("[Bob] §3[KitPvP] §aje bent vermoord door §9Alice"), out);
		assertTrue(config().contains(ALICE + "1\n    Deaths: 0\n") && config().contains(BOB + "0\n    Deaths: 1\n"), config());
	}

	@Test
	void sidebarShowsNameKillsAndRoundedHealthEachPeriod() throws Exception {
		// 7.4 shows as 7 after one tick. The change to 12 is still not shown after 199 more ticks,
		// and only the tick after Bob rejoins shows it.
		String out = run("join Alice", "join Bob", "kill Bob Alice", "health Alice 7.4 20", "tick", "show Alice", "health Alice 12 20",
				"tick 199", "show Alice", "quit Bob", "join Bob", "tick", "show Alice");
		String sidebar = "sidebar: §9kitpvp: §5Speler: | §7Alice | §5Kills: | §71 | §5Health: | §7";
		assertEquals(2, count(out, sidebar + "7\n"), out);
		assertEquals(1, count(out, sidebar + "12\n"), out);
		// Server prints the task count after each tick, so this bounds the repeating tasks that
		// the joins and the rejoin leave scheduled.
		assertFalse(out.contains("3 tasks"), out);
	}

	@Test
	void chatFilterCancelsMessagesWithABadWord() throws Exception {
		Files.createDirectories(dir.resolve("plugins/KitPvP"));
		Files.writeString(dir.resolve("plugins/KitPvP/config.yml"), "badwords: [kut, shit]\n");
		String out = run("join Alice", "chat Alice jij kut shit", "chat Alice Kut is ok");
		// Two bad words give two warnings and the line is not echoed. The capitalised Kut passes,
		// so matching must be case-sensitive.
		assertEquals(2, count(out, "[Alice] §3[KitPvP] §7dit woordt is niet toegegstaan in het chat filter! Alice"), out);
		assertFalse(out.contains("<Alice> jij"), out);
		assertTrue(out.contains("<Alice> Kut is ok"), out);
	}
}
