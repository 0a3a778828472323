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
	File configFile;
	FileConfiguration config;

	/**
	 * Stands in for the plugin loader, which sets the data folder in Bukkit; call it before any
	 * config method.
	 */
	public void init(File dataFolder) {
		this.dataFolder = dataFolder;
		this.configFile = new File(dataFolder, "config.yml");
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
				config = new FileConfiguration(configFile, defaults);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			dataFolder.mkdirs();
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
