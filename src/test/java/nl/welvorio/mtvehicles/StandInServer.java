package nl.welvorio.mtvehicles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;

import nl.welvorio.mtvehicles.utils.NBTUtils;

/**
 * Starts the stand-in server once a test class (each in a JVM of its own), loads the plug-in
 * through plugin.yml as the start command does, and feeds it console lines. Jan (an op) and
 * Piet have joined.
 */
public abstract class StandInServer {
	/**
	 * One buffer for all output. run empties it, so each call gives only its own lines.
	 */
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static CraftServer server;
	protected static File dataFolder;
	protected static String started;

	@BeforeClass
	public static void start() throws Exception {
		// A fresh folder for each class, so files never carry over between classes.
		File runFolder = Files.createTempDirectory("mtvehicles").toFile();
		dataFolder = new File(runFolder, "plugins/mtvehicles");
		server = new CraftServer(new PrintStream(out, true, "UTF-8"), runFolder);
		server.load(StandInServer.class.getClassLoader());
		// Jan is op and Piet is not; the tests rely on this.
		started = run("join Jan", "join Piet", "op Jan");
	}

	/** Feeds the lines and returns all that the server printed meanwhile. */
	protected static String run(String... lines) {
		for (String line : lines) {
			server.line(line);
		}
		String printed = new String(out.toByteArray(), StandardCharsets.UTF_8);
		// Emptied after each read, so output never repeats.
		out.reset();
		return printed;
	}

	protected static YamlConfiguration data() {
		// Read from disk every time, so only what the plug-in saved is seen.
		return YamlConfiguration.loadConfiguration(new File(dataFolder, "vehicleData.yml"));
	}

	protected static ItemStack hand(String player) {
		return Bukkit.getPlayer(player).getItemInHand();
	}

	/** The plate of the vehicle in the player's hand. */
	protected static String plate(String player) {
		// Goes through the real NBTUtils read of the "kenteken" tag.
		return NBTUtils.GetNBT(hand(player), "kenteken");
	}

	protected static String uuid(String player) {
		return Bukkit.getOfflinePlayer(player).getUniqueId().toString();
	}
}
