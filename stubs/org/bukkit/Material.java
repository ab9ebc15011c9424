// Stand-in van de Bukkit API (stubs/, niet in de jar): de materialen die de plug-in, config.yml en de tests noemen.
package org.bukkit;

/**
 * Only these constants exist; Bukkit's Material has many more.
 */
public enum Material {
	AIR, STONE, STICK, QUARTZ_BLOCK, STAINED_GLASS_PANE,
	DIAMOND_BLOCK, REDSTONE_BLOCK, EMERALD_BLOCK, IRON_BLOCK, GOLD_BLOCK, GOLD_INGOT, GOLD_NUGGET
}
