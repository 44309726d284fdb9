// Stand-in for the Bukkit server API, not the real one: an objective with its display name, slot and scores by entry.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective
{
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	private String displayName;
	private DisplaySlot displaySlot;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	public DisplaySlot getDisplaySlot()
	{
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot slot)
	{
		displaySlot = slot;
	}

	public Score getScore(OfflinePlayer player)
	{
		Score score = scores.get(player.getName());
		if (score == null)
		{
			score = new Score();
			scores.put(player.getName(), score);
		}
		return score;
	}
}
