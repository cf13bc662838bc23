package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.event.entity.EntityDismountEvent;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Spigot 1.12.2 server itself, no real server: it loads one plug-in through its
 * plugin.yml and plays the players' part from console lines, one action a line (grammar in the
 * README). Start: java -jar spigot-standin-1.12.2.jar PLUGIN.jar [RUN_FOLDER], the run folder
 * being "run" unless given; the plug-in's data folder is RUN_FOLDER/plugins/NAME.
 */
public class CraftServer {
	private final PrintStream out;
	private final File runFolder;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			print(message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};
	private JavaPlugin plugin;
	private String pluginName;

	public CraftServer(PrintStream out, File runFolder) {
		this.out = out;
		this.runFolder = runFolder;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		CraftServer server = new CraftServer(out, new File(args.length > 1 ? args[1] : "run"));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, CraftServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
		server.stop();
	}

	/** Reads plugin.yml through the loader, makes its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		pluginName = description.get("name") + " v" + description.get("version");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> e : declared.entrySet()) {
			commands.put(e.getKey(), new PluginCommand((String) e.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(runFolder, "plugins/" + description.get("name")), commands);
		print("Enabling " + pluginName);
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			error("Error occurred while enabling " + pluginName, t);
		}
	}

	public void stop() {
		print("Disabling " + pluginName);
		// Bukkit catches and logs an exception thrown by onDisable; here it propagates out of
		// stop.
		plugin.onDisable();
	}

	/** Carries out one console line; false at "stop". */
	public boolean line(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].equals("stop")) {
				return false;
			} else if (w[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if (w[0].equals("entities")) {
				for (Entity e : world.getEntities()) {
					print(e.toString());
				}
			} else if (w[0].equals("join") || w[0].equals("quit")) {
				// Unlike Bukkit, joining or quitting here fires no PlayerJoinEvent or
				// PlayerQuitEvent.
				known(w[1]).setOnline(w[0].equals("join"));
				print(w[1] + (w[0].equals("join") ? " joined the game" : " left the game"));
			} else if (w[0].equals("op")) {
				known(w[1]).setOp(true);
			} else if (w[0].equals("perm")) {
				known(w[1]).addPermission(w[2]);
			} else if (!w[0].isEmpty()) {
				act(online(w[0]), w, line.trim().substring(w[0].length()).trim());
			}
		} catch (RuntimeException e) {
			print("Bad console line \"" + line + "\": " + e.getMessage());
		}
		return true;
	}

	private void act(Player p, String[] w, String rest) {
		if (rest.startsWith("/")) {
			dispatch(p, rest.substring(1));
		} else if (w[1].equals("say")) {
			String text = rest.substring(3).trim();
			if (!pluginManager.callEvent(new AsyncPlayerChatEvent(p, text)).isCancelled()) {
				print("<" + p.getName() + "> " + text);
			}
		} else if (w[1].equals("hold")) {
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
		} else if (w[1].equals("give")) {
			ItemStack item = new ItemStack(Material.valueOf(w[2]));
			item.setDurability(w.length > 3 ? Short.parseShort(w[3]) : 0);
			p.getInventory().addItem(item);
		} else if (w[1].equals("click")) {
			click(p, Integer.parseInt(w[2]));
		} else if (w[1].equals("place")) {
			Block block = new Block(new Location(world, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
			boolean offhand = w.length > 5 && w[5].equals("offhand");
			ItemStack item = offhand ? p.getInventory().getItemInOffHand() : p.getInventory().getItemInMainHand();
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, item.getType() == Material.AIR ? null : item, block,
					offhand ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND));
		} else if (w[1].equals("use")) {
			pluginManager.callEvent(new PlayerInteractAtEntityEvent(p, entity(w[2])));
		} else if (w[1].equals("dismount")) {
			Entity vehicle = p.getVehicle();
			if (vehicle == null) {
				throw new IllegalArgumentException(p.getName() + " rides nothing");
			}
			vehicle.removePassenger(p);
			pluginManager.callEvent(new EntityDismountEvent(p, vehicle));
		} else if (w[1].equals("inv")) {
			p.print("inventory, holding slot " + p.getInventory().getHeldItemSlot());
			p.getInventory().printContents(p);
		} else {
			throw new IllegalArgumentException("no such action: " + w[1]);
		}
	}

	/** Unless a handler cancels the click, the clicked item moves to the player's first free slot. */
	private void click(Player p, int slot) {
		Inventory inv = p.getOpenInventory();
		if (inv == null) {
			throw new IllegalArgumentException(p.getName() + " has no inventory open");
		}
		ItemStack item = inv.getItem(slot);
		if (!pluginManager.callEvent(new InventoryClickEvent(inv, slot, p)).isCancelled() && item != null) {
			inv.setItem(slot, null);
			p.getInventory().addItem(item);
		}
	}

	/** A command of plugin.yml goes to its executor with the arguments after the label. */
	private void dispatch(CommandSender sender, String text) {
		String[] parts = text.trim().split("\\s+");
		// Aliases from plugin.yml are not registered here, unlike Bukkit, so only the declared
		// names match.
		PluginCommand command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			// Bukkit first checks the permission plugin.yml gives the command; here the executor
			// runs for any sender.
			if (!command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
				// Bukkit sends the usage line by line and nothing when it is empty; here it goes
				// as one message.
				sender.sendMessage(command.getUsage().replace("<command>", parts[0]));
			}
		} catch (Throwable t) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			error("Unhandled exception executing command '" + parts[0] + "' in plugin " + pluginName, t);
		}
	}

	private Entity entity(String name) {
		for (Entity e : world.getEntities()) {
			if (name.equals(e.getCustomName())) {
				return e;
			}
		}
		throw new IllegalArgumentException("no entity named " + name);
	}

	private Player known(String name) {
		if (!players.containsKey(name.toLowerCase())) {
			players.put(name.toLowerCase(), new Player(name));
		}
		return players.get(name.toLowerCase());
	}

	private Player online(String name) {
		Player p = players.get(name.toLowerCase());
		if (p == null || p.getPlayer() == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** Everyone who ever joined or was named by op or perm. */
	public Player getKnownPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<Player> getKnownPlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void print(String text) {
		out.println(text);
	}

	public void error(String message, Throwable t) {
		out.println("[Server thread/ERROR]: " + message);
		t.printStackTrace(out);
	}
}
