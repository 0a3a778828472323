// Stand-in for the Bukkit API: the console or a player; what reaches it is printed as "[name] text".
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	protected final String name;
	public final Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
