// Stand-in for the Bukkit API: a scoreboard's objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	final List<Objective> objectives = new ArrayList<>();

	/**
	 * Ignores name and criteria; Bukkit rejects duplicate names.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.slot == slot) {
				return objective;
			}
		}
		return null;
	}
}
