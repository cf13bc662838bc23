package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/** Stand-in for the server's BossBar: a titled bar shown to some players; showing and hiding is printed. */
public class BossBar {
	private final String title;
	private final List<Player> players = new ArrayList<Player>();

	public BossBar(String title) {
		this.title = title;
	}

	public void addPlayer(Player player) {
		if (!players.contains(player)) {
			players.add(player);
			player.print("bossbar shown \"" + title + "\"");
		}
	}

	public void removePlayer(Player player) {
		if (players.remove(player)) {
			player.print("bossbar removed \"" + title + "\"");
		}
	}
}
