// Stand-in for the Bukkit API: one entry's score.
package org.bukkit.scoreboard;

public class Score {
	final String entry;
	int score;

	public Score(String entry) {
		this.entry = entry;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
