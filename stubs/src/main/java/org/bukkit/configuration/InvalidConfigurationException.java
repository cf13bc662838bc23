package org.bukkit.configuration;

/** Stand-in for the server's InvalidConfigurationException: a file that is no valid YAML section. */
public class InvalidConfigurationException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
