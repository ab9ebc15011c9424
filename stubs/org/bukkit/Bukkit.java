// Stand-in van de Bukkit API (stubs/, niet in de jar): de statische toegang tot de ene server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/** De speler met die naam die sinds de start van de server is ingelogd, anders een die nooit speelde; nooit null. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = server.players.get(name);
		return player != null ? player : new Player(name);
	}

	/**
	 * Ignores the holder, which Bukkit keeps for getHolder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}
}
