/*
 * Loads the user-facing chat messages from messages.yml in the plugin data folder into a shared
 * static configuration. When the file is missing, the constructor creates it and writes the
 * default texts before loading. The constructor must therefore run before any getMessage call,
 * because the static configuration stays empty until it loads the file. Lookups turn '&' colour
 * codes into '§' and can fill one "%s" placeholder.
 */
package nl.welvorio.mtvehicles.utils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import nl.welvorio.mtvehicles.Main;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {

	/**
	 * Resolved during class initialisation through Main.getInstance(), so the plugin instance has
	 * to be available when this class is first touched.
	 */
	private static File messagesFile = new File(Main.getInstance().getDataFolder(), "messages.yml");
	private static FileConfiguration messagesConfig = new YamlConfiguration();
	private HashMap<String, String> messages = new HashMap<String, String>();

	public Messages() {
		if (!messagesFile.exists()) {
			try {
				messagesFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Each setMessage call saves the whole configuration, so the file grows one key at a
			// time until all defaults are written.
			setMessage("no-permission", "&4ERROR: &cJe hebt hier geen permsissie voor!");
			setMessage("vehicle-member-add", "&3Je hebt &b%s &3toegevoegt als &bmember &3op je voertuig!");
			setMessage("vehicle-rider-add", "&3Je hebt &b%s &3toegevoegt als &brider &3op je voertuig!");
			setMessage("invalid-syntax", "&4ERROR: &cOngeldige syntax. Gebruik %s.");
			setMessage("vehicle-recieved", "&3Je hebt het voertuig &b%s &3ontvangen!");
			setMessage("vehicle-place", "&3Je hebt het voertuig van &b%s &3geplaatst!");
			setMessage("vehicle-doesnt-exist", "&4ERROR: &cDit voertuig bestaat niet.");
			setMessage("owner-changed", "&3Je hebt de eigenaar van dit voertuig aangepast naar &b%s&3.");
			setMessage("vehicle-member-remove", "&3Je hebt &b%s &3verwijderd als &bmember &3op je voertuig!");
			setMessage("vehicle-rider-remove", "&3Je hebt &b%s &3verwijderd als &brider &3op je voertuig!");
			setMessage("vehicle-enter-failure","&cJe kan niet in dit voertuig!");
			setMessage("no-owner", "&cDit voertuig geeft geen eigenaar!");
			setMessage("no-vehicle", "&cDit is geen geldige vehicle.");
			setMessage("nooit-online-geweest","&cDeze man is nog nooit op de server geweest!");
			setMessage("niks-in-hand","&cJe hebt geen vehicle in je hand!");
		}
		try {
			// Loading replaces the in-memory contents with the file, so texts a user has edited
			// win over the defaults above.
			messagesConfig.load(messagesFile);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		for (String key : messagesConfig.getConfigurationSection("").getKeys(false))
			messages.put(key, messagesConfig.getString(key));
	}

	public static String getMessage(String key) {
		return messagesConfig.getString(key).replace('&', '§');
	}

	public static String getMessage(String key, String replace) {
		// Every "%s" gets the same value: "invalid-syntax" with "/x" gives "§4ERROR: §cOngeldige
		// syntax. Gebruik /x.".
		return messagesConfig.getString(key).replace('&', '§').replace("%s", replace);
	}

	private void setMessage(String key, String message) {
		messagesConfig.set(key, message);
		try {
			messagesConfig.save(messagesFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
