// Stand-in for the Bukkit API: colour codes, written as a section sign and a code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
