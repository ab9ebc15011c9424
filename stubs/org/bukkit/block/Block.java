// Stand-in van de Bukkit API (stubs/, niet in de jar): een blok in de wereld.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
