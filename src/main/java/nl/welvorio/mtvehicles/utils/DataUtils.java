package nl.welvorio.mtvehicles.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * All vehicle data lives under "voertuig.<ken>" in one YAML file. The static methods use the
 * fields set by the constructor, so an instance must be built before any of them is called, or
 * they throw NullPointerException.
 */
public class DataUtils {

	private static FileConfiguration dataConfig;
	private static File dataFile;
	private static DataUtils instance;

	/**
	 * Constructor of Data Utils
	 * @param dataConfig FileConfiguration
	 * @param dataFile File
	 */
	public DataUtils(FileConfiguration dataConfig, File dataFile) {
		// These fields are static, so each new construction switches every static method to the
		// new config and file.
		this.dataConfig = dataConfig;
		this.dataFile = dataFile;
		this.instance = this;
	}

	/**
	 * Check if player can ride a vehicle
	 * @param player	Player
	 * @param ken		Licenseplate
	 * @return Can ride
	 */
	public static boolean canRide(Player player, String ken) {
		// Only Riders grant riding; being a Member is not enough. The check compares UUID strings
		// exactly.
		return (dataConfig.getStringList("voertuig." + ken + ".Riders").contains(player.getUniqueId().toString()));
	}

	/**
	 * Check if player can sit in a vehicle
	 * @param player	Player
	 * @param ken		Licenseplate
	 * @return Can sit
	 */
	public static boolean canSit(Player player, String ken) {
		// Members or Riders may sit, so every rider can also sit.
		return (dataConfig.getStringList("voertuig." + ken + ".Members").contains(player.getUniqueId().toString()) || dataConfig.getStringList("voertuig." + ken + ".Riders").contains(player.getUniqueId().toString()));
	}

	/**
	 * Save data
	 */
	public void saveData() {
		// A failed save is only printed. The in-memory change stays and the caller is not told.
		try {
			dataConfig.save(dataFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method that will set the Owner of a vehicle
	 * @param pla player that will be the new owner
	 * @param ken Licenseplate of the vehicle
	 */
	public static void setOwner(OfflinePlayer pla, String ken) {
		dataConfig.set("voertuig." + ken + ".Owner", pla.getUniqueId().toString());
		// Every setter saves the whole file at once, so each change costs one disk write.
		instance.saveData();
	}

	/**
	 * Method that will set the acceleration speed of a vehicle
	 * @param opt
	 * @param ken
	 */
	public static void setOptrekSpeed(String ken, double opt) {
		dataConfig.set("voertuig." + ken + ".OptrekSpeed", opt);
		instance.saveData();
	}

	/**
	 * Method that will set the max speed of a vehicle
	 * @param opt
	 * @param ken
	 */
	public static void setMaxSpeed(String ken, double opt) {
		dataConfig.set("voertuig." + ken + ".MaxSpeed", opt);
		instance.saveData();
	}

	/**
	 * Method that will set the engine break speed of a vehicle
	 * @param opt
	 * @param ken
	 */
	public static void setRemSpeed(String ken, double opt) {
		dataConfig.set("voertuig." + ken + ".RemSpeed", opt);
		instance.saveData();
	}

	/**
	 * Method that will set the roll break speed
	 * @param opt
	 * @param ken
	 */
	public static void setRollRemSpeed(String ken, double opt) {
		dataConfig.set("voertuig." + ken + ".RollRemSpeed", opt);
		instance.saveData();
	}

	/**
	 * Method that will set the rotation speed of a vehicle
	 * @param opt
	 * @param ken
	 */
	public static void setDraaiSpeed(String ken, int opt) {
		dataConfig.set("voertuig." + ken + ".DraaiSpeed", opt);
		instance.saveData();
	}

	/**
	 * Method that will set the gas amount in a vehicle
	 * @param ken
	 * @param Liter
	 */
	public static void setBenzine(String ken, double Liter) {
		dataConfig.set("voertuig." + ken + ".Benzine", Liter);
		instance.saveData();
	}

	/**
	 * Method that will overwrite the members of the licenseplate with an empty value
	 * @param pla player (not stored)
	 * @param ken licenseplate 
	 */
	public static void setMemberf(OfflinePlayer pla, String ken) {
		List<String> lijst = dataConfig.getStringList("voertuig." + ken + ".Members");
		lijst.add(pla.getUniqueId().toString());
		dataConfig.set("voertuig." + ken + ".Members", "");
		instance.saveData();
	}

	/**
	 * Method that will overwrite the riders of the licenseplate with an empty value
	 * @param pla player (not stored)
	 * @param ken licenseplate 
	 */
	public static void setRiderf(OfflinePlayer pla, String ken) {
		List<String> lijst = dataConfig.getStringList("voertuig." + ken + ".Riders");
		lijst.add(pla.getUniqueId().toString());
		dataConfig.set("voertuig." + ken + ".Riders", "");
		instance.saveData();
	}

	/**
	 * Method that will set a player as member in the licenseplate
	 * @param pla player to add sa member
	 * @param ken licenseplate 
	 */
	public static void setMember(OfflinePlayer pla, String ken) {
		// There is no duplicate check, so adding a UUID that is already listed stores it twice.
		List<String> lijst = dataConfig.getStringList("voertuig." + ken + ".Members");
		lijst.add(pla.getUniqueId().toString());
		dataConfig.set("voertuig." + ken + ".Members", lijst);
		instance.saveData();
	}

	/**
	 * Method that will set a player as rider in the licenseplate
	 * @param pla player to add sa rider
	 * @param ken licenseplate 
	 */
	public static void setRider(OfflinePlayer pla, String ken) {
		List<String> lijst = dataConfig.getStringList("voertuig." + ken + ".Riders");
		lijst.add(pla.getUniqueId().toString());
		dataConfig.set("voertuig." + ken + ".Riders", lijst);
		instance.saveData();
	}

	/**
	 * Method that will remove a player as rider from using the vehicle
	 * @param pla player to remove as rider
	 * @param ken licenseplate 
	 */
	public static void removeRider(OfflinePlayer pla, String ken) {
		List<String> lijst = dataConfig.getStringList("voertuig." + ken + ".Riders");

		// List.remove(Object) drops only the first match, so a UUID stored twice stays listed
		// once. A UUID that is not listed leaves the list unchanged, but the file is still saved.
		lijst.remove(pla.getUniqueId().toString());
		dataConfig.set("voertuig." + ken + ".Riders", lijst);

		instance.saveData();
	}

	/**
	 * Method that will remove a player as member from using the vehicle
	 * @param pla player to remove as member
	 * @param ken licenseplate 
	 */
	public static void removeMember(OfflinePlayer pla, String ken) {
		List<String> lijst = dataConfig.getStringList("voertuig." + ken + ".Members");
		lijst.remove(pla.getUniqueId().toString());
		dataConfig.set("voertuig." + ken + ".Members", lijst);

		instance.saveData();
	}

	/**
	 * Get the gas of a vehicle as string
	 * @param ken
	 * @return Liter amount
	 */
	public static String getBenzine(String ken) {
		// This returns the stored value as text, so a double 12.5 reads back as "12.5". It returns
		// null when the key is unset.
		return dataConfig.getString("voertuig." + ken + ".Benzine") == null ? null : dataConfig.getString("voertuig." + ken + ".Benzine");
	}

	/**
	 * Get the vehicle owner UUID
	 * @param ken
	 * @return Vehicle Owner UUID
	 */
	public static UUID getOwner(String ken) {
		// An Owner value that is not a UUID makes UUID.fromString throw IllegalArgumentException.
		return dataConfig.getString("voertuig." + ken + ".Owner") == null ? null
				: UUID.fromString(dataConfig.getString("voertuig." + ken + ".Owner"));
	}

	/**
	 * Get a list of all the riders of a vehicle as String
	 * @param ken Licenseplate
	 * @return Names of riders
	 */
	public static String getRidersAsString(String ken) {
		StringBuilder sb = new StringBuilder();
		for (String det : dataConfig.getStringList("voertuig." + ken + ".Riders")) {
			// The owner is skipped so they are not listed among their own riders. Every entry must
			// be a valid UUID, or fromString throws.
			if (!UUID.fromString(det).equals(getOwner(ken)))
				sb.append(Bukkit.getOfflinePlayer(UUID.fromString(det)).getName()).append(", ");
		}
		// Each name is followed by ", ", so two riders give "A, B, ". If no name was added, the
		// result is "Niemand".
		if (sb.toString().isEmpty())
			sb.append("Niemand");
		return sb.toString();
	}

	/**
	 * Get a list of all members of a vehicle as String
	 * @param ken Licenseplate
	 * @return Names of members
	 */
	public static String getMembersAsString(String ken) {
		StringBuilder sb = new StringBuilder();
		for (String det : dataConfig.getStringList("voertuig." + ken + ".Members")) {
			// The owner is left out, and every entry must parse as a UUID, the same as for riders.
			if (!UUID.fromString(det).equals(getOwner(ken)))
				sb.append(Bukkit.getOfflinePlayer(UUID.fromString(det)).getName()).append(", ");
		}
		if (sb.toString().isEmpty())
			sb.append("Niemand");
		return sb.toString();
	}

	/**
	 * Get the acceleration speed of a vehicle
	 * @param ken
	 * @return optrekspeed as String
	 */
	public static String getOptrekSpeed(String ken) {
		return dataConfig.getString("voertuig." + ken + ".OptrekSpeed") == null ? null
				: dataConfig.getString("voertuig." + ken + ".OptrekSpeed");
	}

	/**
	 * Get the max speed of a vehicle
	 * @param ken
	 * @return maxspeed as String
	 */
	public static String getMaxSpeed(String ken) {
		return dataConfig.getString("voertuig." + ken + ".MaxSpeed") == null ? null
				: dataConfig.getString("voertuig." + ken + ".MaxSpeed");
	}

	/**
	 * Get the engine break speed of a vehicle
	 * @param ken
	 * @return remspeed as String
	 */
	public static String getRemSpeed(String ken) {
		return dataConfig.getString("voertuig." + ken + ".RemSpeed") == null ? null
				: dataConfig.getString("voertuig." + ken + ".RemSpeed");
	}

	/**
	 * Get the roll break speed of a vehicle
	 * @param ken
	 * @return Roll remspeed as String
	 */
	public static String getRollRemSpeed(String ken) {
		return dataConfig.getString("voertuig." + ken + ".RollRemSpeed") == null ? null
				: dataConfig.getString("voertuig." + ken + ".RollRemSpeed");
	}

	/**
	 * Get draai speed
	 * @param ken
	 * @return rotation speed
	 */
	public static int getDraaiSpeed(String ken) {
		// Unlike the String getters, this gives 0 rather than null when the key is unset.
		return dataConfig.getInt("voertuig." + ken + ".DraaiSpeed");
	}

	/**
	 * Get the number of stored vehicles
	 * @return amount of vehicles
	 */
	public static int getVehicle() {
		// This counts only the direct children of "voertuig"; before the first vehicle there are none.
		if (dataConfig.getConfigurationSection("voertuig") == null) {
			return 0;
		}
		return dataConfig.getConfigurationSection("voertuig").getKeys(false).size();
	}

}
