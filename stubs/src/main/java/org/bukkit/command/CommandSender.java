package org.bukkit.command;

/** Stand-in for the server's CommandSender: a player or the console. */
public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String node);
}
