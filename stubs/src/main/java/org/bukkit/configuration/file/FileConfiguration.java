package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

/** Stand-in for the server's FileConfiguration: a root section that is loaded from and saved to a file. */
public abstract class FileConfiguration extends ConfigurationSection {

	protected FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public abstract void save(File file) throws IOException;

	public abstract void load(File file) throws IOException, InvalidConfigurationException;
}
