package me.kitpvp;

import org.bukkit.plugin.Plugin;

public class SettingsManager {
	static SettingsManager instance = new SettingsManager();

	public static SettingsManager getInstance() {
		return instance;
	}

	public void setup(Plugin p) {
		// Writes the shipped config.yml into the data folder on the first start, so the owner has it to edit.
		p.saveDefaultConfig();
	}
}
