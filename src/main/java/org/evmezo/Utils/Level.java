/*
 * Reads and saves a per-player integer at "<uuid>.level" in the bank data; getInt gives 0 when it
 * is unset, and the constructor must run first.
 */
package org.evmezo.Utils;

import org.bukkit.entity.Player;
import org.evmezo.Evmezo;

public class Level {
	private static Evmezo main;
	public Level(Evmezo main) {
		Level.main = main;
	}
	
	public static int getLevel(Player p) {
		return main.getBankData().getInt(p.getUniqueId().toString() + ".level");
	}
	
	public static void setLevel(Player p, int level) {
		main.getBankData().set(p.getUniqueId().toString() + ".level", level);
		main.saveBankData();
	}
}
