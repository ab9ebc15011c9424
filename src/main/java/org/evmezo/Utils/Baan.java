/*
 * Stores a per-player string at "<uuid>.baan" in the bank data and saves after each write; the
 * constructor must run first to set the static plugin reference.
 */
package org.evmezo.Utils;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.evmezo.Evmezo;

public class Baan {
	private static Evmezo main;

	public Baan(Evmezo main) {
		Baan.main = main;
	}

	public static String getBaan(Player p) {
		return main.getBankData().getString(p.getUniqueId().toString() + ".baan", "");
	}

	public static void setBaan(OfflinePlayer p, String baan) {
		main.getBankData().set(p.getUniqueId().toString() + ".baan", baan);
		main.saveBankData();
	}
}
