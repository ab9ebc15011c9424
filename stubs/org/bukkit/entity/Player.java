// Stand-in van de Bukkit API (stubs/, niet in de jar): een speler met zijn inventaris, open venster en sidebar.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender implements OfflinePlayer {
	private final UUID uuid;
	private final Inventory inventory = new Inventory("container.inventory", 36);
	private final World world = new World("world");
	private Inventory openInventory;
	private Scoreboard scoreboard;

	/** Een speler krijgt de UUID van de offline-modus: die van zijn naam. */
	public Player(String name) {
		super(name, false);
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	@Override
	public boolean hasPlayedBefore() {
		return false;
	}

	public String getDisplayName() {
		return getName();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Scoreboard getScoreboard() {
		// Null until setScoreboard is called, whereas Bukkit gives the main scoreboard.
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** Het venster dat open staat, anders null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Sluit eerst een open venster, opent dan dit en drukt het af. */
	public void openInventory(Inventory inv) {
		// Unlike Bukkit, this fires no InventoryOpenEvent.
		closeInventory();
		openInventory = inv;
		Bukkit.getServer().print("[" + getName() + "] window: " + inv.getName(), inv);
	}

	public void closeInventory() {
		if (openInventory != null) {
			Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this));
			openInventory = null;
		}
	}
}
