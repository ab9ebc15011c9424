/*
 * Builds a fresh sidebar scoreboard for one player from the configured "Scoreboard" string list,
 * filling in placeholders for that player. updateScoreboard makes the first line the title and
 * gives the other lines falling scores, so they show in config order. replaceAll supplies the
 * world, the time, and the level and balance from the bank data, plus values from optional
 * sub-plugins.
 */
package org.evmezo.Utils;

import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.evmezo.Evmezo;
import org.evmezo.Temperatuur.EvmezoTemperatuur;

public class ScoreboardHandler {
	private static Evmezo main;
	public ScoreboardHandler(Evmezo main) {
		ScoreboardHandler.main = main;
	}
	
	public static void updateScoreboard(Player p) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard scoreboard = manager.getNewScoreboard();
		Objective objective = scoreboard.registerNewObjective("Board", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		// i starts at the list size, so the first line matches the title check; with 5 lines the
		// others get scores 4, 3, 2 and 1, top to bottom. Lines with identical text after
		// substitution share a single score entry.
		int i = Evmezo.getScoreboard().getStringList("Scoreboard").size();
		for (String s : Evmezo.getScoreboard().getStringList("Scoreboard")) {
			String n = replaceAll(s, p);
			// the first configured line becomes the sidebar title
			if (i == Evmezo.getScoreboard().getStringList("Scoreboard").size()) {
				objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', n));
			} else {
			  Score score = objective.getScore(ChatColor.translateAlternateColorCodes('&', n));
			  score.setScore(i);
			}
			i = i - 1;
		}
		p.setScoreboard(scoreboard);
	}
	
	private static String replaceAll(String text, Player p) {
		Date date = new Date();
		String error = ChatColor.DARK_RED + "<SUB_PLUGIN_NOT_IMPLEMENTED>";
		Integer level;
		String money;
		String stad;
		String color = "" + ChatColor.AQUA;
		String fitheid;
		String temp;
		// Both values are read straight from the player's UUID keys and are 0 when unset.
		level = main.getBankData().getInt(p.getUniqueId() + ".level");
		money = String.valueOf(main.getBankData().getInt(p.getUniqueId() + ".geld"));
		stad = "N/A";
		// Placeholders for sub-plugins that are switched off show the red error text instead of a
		// value.
		if (Evmezo.EvmezoTemperatuur) {
			temp = EvmezoTemperatuur.getTeperatuurSubplugin().temperatuur.get(p) + " C";
		} else {
			temp = error;
		}
		if (Evmezo.EvmezoFitheid) {
			fitheid = "24 / 100";
		} else {
			fitheid = error;
		}
		// Only <money> uses literal replace, with a euro sign prefix; the rest go through regex
		// replaceAll. Hours are unpadded and minutes zero-padded, so 9 hours and 5 minutes gives
		// 9:05.
		return text.replaceAll("<world>", p.getWorld().getName()).replaceAll("<WORLD>", p.getWorld().getName().toUpperCase()).replaceAll("<time>", date.getHours() + ":" + String.format("%02d", date.getMinutes())).replaceAll("<level>", String.valueOf(level)).replace("<money>", "\u20ac " + money).replaceAll("<fitheid>", fitheid).replaceAll("<stad>", stad).replaceAll("<color>", color).replaceAll("<temperatuur>", temp);
	}
}
