// Stand-in van de Bukkit API (stubs/, niet in de jar).
package org.bukkit.event.inventory;

public enum InventoryAction {
	NOTHING, PICKUP_ALL
}
