package org.bukkit;

/** Stand-in for the server's ChatColor: the colours the plug-in uses, each printing as '§' and its code. */
public enum ChatColor {
	GREEN('a'), DARK_PURPLE('5');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
