// Stand-in van de Bukkit API (stubs/, niet in de jar): de klik die de console kan geven.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
