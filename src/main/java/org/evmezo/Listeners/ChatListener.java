/*
 * Builds the chat line for each chat message from a template in the chat configuration: the
 * op-players template for operators and default-players for everyone else. The template's & color
 * codes are translated first. Placeholders such as <level>, <baan>, <name>, <message> and the
 * sub-plugin fields are then filled in by plain string replacement, and the result becomes the
 * event's format.
 */
package org.evmezo.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.evmezo.Evmezo;
import org.evmezo.Temperatuur.EvmezoTemperatuur;
import org.evmezo.Utils.Baan;
import org.evmezo.Utils.Level;

public class ChatListener implements Listener {
	private Evmezo main;
	
	public ChatListener(Evmezo main) {
		this.main = main;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(p.isOp()) {
			String format = main.getChat().getString("op-players");
			// A sub-plugin placeholder whose flag on Evmezo is false shows this dark red marker
			// instead of a value. While the flag is true, fitheid and stad stay empty strings.
			String error = ChatColor.DARK_RED + "<SUB_PLUGIN_NOT_IMPLEMENTED>";
			String temp = "";
			String fitheid = "";
			String color = "";
			String stad = "";
			if(Evmezo.EvmezoTemperatuur) {
				temp = String.valueOf(EvmezoTemperatuur.getTeperatuurSubplugin().getTemperatuur(p));
			} else {
				temp = error;
			}
			if(Evmezo.EvmezoFitheid) {
				fitheid = "";
			} else {
				fitheid = error;
			}
			if(Evmezo.EvmezoSteden) {
				color = "";
			} else {
				// Operators get the configured city color code with an & put in front and then
				// translated, so a config value of c becomes the red color code.
				color = ChatColor.translateAlternateColorCodes('&', "&" +main.getConfig().getString("default-city-color"));
			}
			if(Evmezo.EvmezoSteden) {
				stad = "";
			} else {
				stad = error;
			}
			// Only the template is translated here, so text added later by the replacements keeps
			// any & codes as literal characters. The operator's message is the exception, because
			// it is translated on its own.
			format = ChatColor.translateAlternateColorCodes('&', format);
			format = format.replace("<level>", String.valueOf(Level.getLevel(p)));
			format = format.replace("<baan>", Baan.getBaan(p));
			format = format.replace("<display-name>", p.getDisplayName());
			format = format.replace("<name>", p.getName());
			// % in het bericht escapen, omdat setFormat het formaat als format-string gebruikt
			format = format.replace("<message>", ChatColor.translateAlternateColorCodes('&', e.getMessage()).replace("%", "%%"));
			format = format.replace("<temperatuur>", temp);
			format = format.replace("<fitheid>", fitheid);
			format = format.replace("<color>", color);
			format = format.replace("<stad>", stad);

			e.setFormat(format);
			
		}else {
			String format = main.getChat().getString("default-players");
			String error = ChatColor.DARK_RED + "<SUB_PLUGIN_NOT_IMPLEMENTED>";
			String temp = "";
			String fitheid = "";
			String color = "";
			String stad = "";
			if(Evmezo.EvmezoTemperatuur) {
				temp = String.valueOf(EvmezoTemperatuur.getTeperatuurSubplugin().getTemperatuur(p));
			} else {
				temp = error;
			}
			if(Evmezo.EvmezoFitheid) {
				fitheid = "";
			} else {
				fitheid = error;
			}
			if(Evmezo.EvmezoSteden) {
				color = "";
			} else {
				// Unlike the operator branch, this configured value is inserted exactly as stored,
				// with no & in front and no translation.
				color = main.getConfig().getString("default-name-color");
			}
			if(Evmezo.EvmezoSteden) {
				stad = "";
			} else {
				stad = error;
			}
			format = ChatColor.translateAlternateColorCodes('&', format);
			format = format.replace("<level>", String.valueOf(Level.getLevel(p)));
			format = format.replace("<baan>", Baan.getBaan(p));
			format = format.replace("<display-name>", p.getDisplayName());
			format = format.replace("<name>", p.getName());
			format = format.replace("<message>", e.getMessage().replace("%", "%%"));
			format = format.replace("<temperatuur>", temp);
			format = format.replace("<fitheid>", fitheid);
			format = format.replace("<color>", color);
			format = format.replace("<stad>", stad);

			e.setFormat(format);
		}
	}
}
