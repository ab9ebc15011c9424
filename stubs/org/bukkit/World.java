// Stand-in van de Bukkit API (stubs/, niet in de jar): de wereld van een speler.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
