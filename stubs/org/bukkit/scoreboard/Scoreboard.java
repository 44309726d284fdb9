// Stand-in for the Bukkit server API, not the real one: a board of objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.OfflinePlayer;

public class Scoreboard
{
	private final List<Objective> objectives = new ArrayList<Objective>();

	/**
	 * Ignores name and criteria and allows repeats; Bukkit keeps both and throws
	 * IllegalArgumentException for an already registered name.
	 */
	public Objective registerNewObjective(String name, String criteria)
	{
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot)
	{
		for (Objective objective : objectives)
		{
			if (objective.getDisplaySlot() == slot)
			{
				return objective;
			}
		}
		return null;
	}

	public void clearSlot(DisplaySlot slot)
	{
		Objective shown = getObjective(slot);
		if (shown != null)
		{
			shown.setDisplaySlot(null);
		}
	}

	public void resetScores(OfflinePlayer player)
	{
		for (Objective objective : objectives)
		{
			objective.scores.remove(player.getName());
		}
	}

	public Set<String> getEntries()
	{
		Set<String> entries = new LinkedHashSet<String>();
		for (Objective objective : objectives)
		{
			entries.addAll(objective.scores.keySet());
		}
		return entries;
	}
}
