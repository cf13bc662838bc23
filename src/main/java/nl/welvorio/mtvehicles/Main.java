package nl.welvorio.mtvehicles;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import nl.welvorio.mtvehicles.commands.Commands;
import nl.welvorio.mtvehicles.events.ChatEvent;
import nl.welvorio.mtvehicles.events.VehicleEnterEvent;
import nl.welvorio.mtvehicles.events.VehicleLeaveEvent;
import nl.welvorio.mtvehicles.events.VehicleMenuEditClickEvent;
import nl.welvorio.mtvehicles.events.VehiclePlaceEvent;
import nl.welvorio.mtvehicles.utils.DataUtils;
import nl.welvorio.mtvehicles.utils.Messages;
import nl.welvorio.mtvehicles.utils.NBTUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in itself. The listeners and the tests reach it through getInstance, and the shared
 * maps live here.
 */
public class Main extends JavaPlugin {

	private static Main instance;
	private FileConfiguration data;
	/**
	 * The ChatEvent handlers wait while "<field>.<player name>" is "true".
	 */
	public HashMap<String, String> edit = new HashMap<String, String>();
	/**
	 * Every armor stand of a placed vehicle, by custom name, such as "AUTO_MAIN_<plate>".
	 */
	public HashMap<String, ArmorStand> autostand = new HashMap<String, ArmorStand>();
	/**
	 * The fuel bar of each plate.
	 */
	private HashMap<String, BossBar> bossbars = new HashMap<String, BossBar>();

	@Override
	public void onEnable() {
		// Set first. getInstance gives null until this line runs, and the listeners registered
		// below depend on it.
		instance = this;
		// Writes config.yml only when it is missing, so edits a server owner made are kept.
		saveDefaultConfig();
		// vehicleData.yml is created empty when missing.
		File dataFile = new File(getDataFolder(), "vehicleData.yml");
		try {
			// Does nothing when the file already exists. An IOException is only printed, and the
			// load below goes on.
			dataFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		data = YamlConfiguration.loadConfiguration(dataFile);
		new DataUtils(data, dataFile);
		new Messages();
		Commands.init();
		// getCommand gives null unless plugin.yml declares "vehicle", and then the start fails
		// here.
		getCommand("vehicle").setExecutor(new Commands());
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
		Bukkit.getPluginManager().registerEvents(new VehicleLeaveEvent(), this);
		Bukkit.getPluginManager().registerEvents(new VehicleMenuEditClickEvent(), this);
		Bukkit.getPluginManager().registerEvents(new VehiclePlaceEvent(), this);
		Bukkit.getPluginManager().registerEvents(new VehicleEnterEvent(), this);
	}

	public static Main getInstance() {
		return instance;
	}

	public FileConfiguration getData() {
		return data;
	}

	public static String colorFormat(String s) {
		// Every '&' becomes '§'. For example, "&6Voertuig" gives "§6Voertuig", and a plain '&' in
		// text is turned as well.
		return s.replace('&', '§');
	}

	/**
	 * The voucher: carId is the model's durability, and p gets a new vehicle of that model with a
	 * fresh plate in the first free slot.
	 */
	public static void allCars(int carId, Player p) {
		p.getInventory().addItem(new VehicleMenuEditClickEvent().car(carId, p, colorFormat("&6Voertuig")));
	}

	/**
	 * Spawns the base, the skin (wearing the vehicle item) and the driver seat of the vehicle whose
	 * plate is in the item's "kenteken" tag.
	 */
	public void createVehicle(Player p, ItemStack item, Location loc) {
		String ken = NBTUtils.GetNBT(item, "kenteken");
		// All three names end in the same plate after the last '_'. VehicleEnterEvent relies on
		// this to find the other two stands.
		stand(loc, "AUTO_MAIN_" + ken);
		// VehicleEnterEvent reads the model from the durability of this helmet.
		stand(loc, "AUTO_SKIN_" + ken).setHelmet(item);
		stand(loc, "AUTO_MAINSTOEL_" + ken);
	}

	/**
	 * Spawns the rotor of a helicopter.
	 */
	public void createWieken(Player p, Location loc, String ken) {
		stand(loc, "AUTO_WIEKEN_" + ken);
	}

	/**
	 * Shows p the fuel of the plate in a boss bar.
	 */
	public void createBossbar(Player p, String ken) {
		// The title holds the fuel as read at this moment; nothing here updates it.
		BossBar bar = Bukkit.createBossBar(colorFormat("&6Benzine: &e" + DataUtils.getBenzine(ken)), BarColor.YELLOW, BarStyle.SOLID);
		bar.addPlayer(p);
		bossbars.put(ken, bar);
	}

	/**
	 * Takes only p off the bar, and the bar stays in the map. A plate without a bar is ignored.
	 */
	public void removeBossbar(Player p, String ken) {
		if (bossbars.get(ken) != null) {
			bossbars.get(ken).removePlayer(p);
		}
	}

	/**
	 * Spawns an armor stand of a vehicle, named so and kept in autostand under that name.
	 */
	public ArmorStand stand(Location loc, String naam) {
		// An earlier stand of the same name loses its map entry but stays in the world.
		// VehicleEnterEvent relies on this to replace a dead seat.
		ArmorStand as = loc.getWorld().spawn(loc, ArmorStand.class);
		as.setCustomName(naam);
		autostand.put(naam, as);
		return as;
	}
}
