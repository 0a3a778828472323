// Stand-in for the Bukkit API: a plug-in's main class, with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	File dataFolder;
	FileConfiguration config;

	public void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				config = new FileConfiguration(new File(dataFolder, "config.yml"), defaults);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			dataFolder.mkdirs();
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
