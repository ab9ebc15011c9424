package org.evmezo.Temperatuur;

import java.util.HashMap;

import org.bukkit.entity.Player;

/**
 * De temperatuur sub-plugin: houdt de temperatuur van elke speler bij
 *
 */
public class EvmezoTemperatuur {
	private static EvmezoTemperatuur subplugin = new EvmezoTemperatuur();
	
	// De temperatuur van elke speler in graden
	public HashMap<Player, Double> temperatuur = new HashMap<Player, Double>();
	
	public static EvmezoTemperatuur getTeperatuurSubplugin() {
		return subplugin;
	}
	
	public Double getTemperatuur(Player p) {
		return temperatuur.get(p);
	}
}
