package org.bukkit.command;

/** Stand-in for the server's PluginCommand: a plugin.yml command and the executor it goes to. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		// This is null until set here; Bukkit makes the owning plug-in the default executor.
		return executor;
	}
}
