package me.kitpvp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	Path dir;

	// Starts the stand-in server in dir with the plug-in of target/classes, types the lines and returns what it prints.
	String run(String... lines) throws Exception {
		Path server = Paths.get(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				server.toString(), "org.bukkit.Server", Paths.get("target", "classes").toAbsolutePath().toString())
				.directory(dir.toFile()).redirectErrorStream(true).start();
		try (OutputStream in = process.getOutputStream()) {
			in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
		}
		return new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesConfigAndLobbyIsNotSetYet() throws Exception {
		String out = run("join Alice", "cmd Alice lobby");
		assertTrue(Files.exists(dir.resolve("plugins/KitPvP/config.yml")));
		assertTrue(out.contains("[Alice] §3[KitPvP] §7 De kitpvp lobby is nog niet eerder gezet"), out);
	}
}
