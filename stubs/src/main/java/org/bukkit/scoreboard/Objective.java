// Stand-in for the Bukkit API: an objective's title and scores; shown as its lines from the highest score down.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class Objective {
	DisplaySlot slot;
	String displayName;
	final Map<String, Score> scores = new LinkedHashMap<>();

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, Score::new);
	}

	public String toString() {
		return displayName + ": " + scores.values().stream().sorted((a, b) -> b.score - a.score)
				.map(score -> score.entry).collect(Collectors.joining(" | "));
	}
}
