package org.bukkit;

import java.util.UUID;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the server's Bukkit: the static door to the running stand-in server. */
public final class Bukkit {
	private static CraftServer server;

	private Bukkit() {
	}

	public static void setServer(CraftServer running) {
		server = running;
	}

	public static CraftServer getServer() {
		return server;
	}

	/** Everyone who ever joined; any other name gives a player who never played, as an offline-mode server does. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player known = server.getKnownPlayer(name);
		return known != null ? known : new Player(name);
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		for (Player p : server.getKnownPlayers()) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return new Player(null, id);
	}

	/** Only players who are online now. */
	public static Player getPlayer(String name) {
		// Only exact names, in any case, match here; Bukkit also finds an online player by the
		// start of a name.
		Player known = server.getKnownPlayer(name);
		return known == null ? null : known.getPlayer();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
		return new BossBar(title);
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
