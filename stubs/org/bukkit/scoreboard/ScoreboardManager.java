// Stand-in van de Bukkit API (stubs/, niet in de jar).
package org.bukkit.scoreboard;

public class ScoreboardManager {

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
