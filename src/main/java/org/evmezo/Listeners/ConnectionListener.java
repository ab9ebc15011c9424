package org.evmezo.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.evmezo.Evmezo;
import org.evmezo.Temperatuur.EvmezoTemperatuur;
import org.evmezo.Utils.ScoreboardHandler;

/**
 * Regelt alle verbindingen naar de server
 *
 */
public class ConnectionListener implements Listener {

	/**
	 * Roept de methode updateScoreboard op en zet de temperatuur van de speler op 20 graden als de temperatuur subplugin actief is
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(Evmezo.EvmezoTemperatuur) {
			// This runs on every join, so the temperature starts again at 20.0 each time the
			// player joins.
			EvmezoTemperatuur.getTeperatuurSubplugin().temperatuur.put(p, 20.0);
		}

		ScoreboardHandler.updateScoreboard(p);
	}
	
}
