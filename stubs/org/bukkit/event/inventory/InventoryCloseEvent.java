// Stand-in van de Bukkit API (stubs/, niet in de jar).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryCloseEvent {
	private final Player player;

	public InventoryCloseEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
