// Stand-in for the Bukkit API: what is asked of any plug-in.
package org.bukkit.plugin;

public interface Plugin {
	void saveDefaultConfig();
}
