package org.bukkit.command;

/** Stand-in for the server's Command: a command of plugin.yml, known by its name there. */
public class Command {
	private final String usage;

	public Command(String usage) {
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}
}
