// Stand-in van de Bukkit API (stubs/, niet in de jar): een titel met regels die elk een score hebben.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	private DisplaySlot displaySlot;
	private String displayName;

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/** De score van een regel; Minecraft staat regels van hoogstens 40 tekens toe. */
	public Score getScore(String entry) {
		if (entry.length() > 40) {
			throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
		}
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score(entry));
		}
		return scores.get(entry);
	}

	public Collection<Score> getScores() {
		return scores.values();
	}
}
