/*
 * Counts named stages for one player and reports them. addStep starts a missing key at 1 or raises
 * an existing one by one. sendOutput sends a header and one line per key to the player, looked up
 * by name through Utils, then empties the map, so each report covers only the steps since the last
 * one. The enabled flag is only stored and flipped here; addStep and sendOutput never read it.
 */
package uk.co.daltemex.QwickTree.Debugger;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import uk.co.daltemex.QwickTree.Utils.Utils;

public class Debug
{
	
	// Hashmap with recorded stages
	private HashMap<String, Integer> Stages = new HashMap<String, Integer> ();
	
	// Is the debugger enabled.
	private boolean Enabled;
	
	// The player who owns the debugger
	private String Player;
	
	public Debug(String Player) {
		this.Player = Player;
	}
	
	public Debug(Player player) {
		this.Player = player.getName();
	}
	
	/**
	 * Calling this twice with the same key leaves its count at 2.
	 */
	public void addStep(String Key) {
		if(Stages.containsKey(Key))
			setStep(Key, Stages.get(Key) + 1);
		else
			setStep(Key, 1);
	}
	
	public void setStep(String Key, Integer Value) {
		Stages.put(Key, Value);
	}
	
	public boolean isEnabled() {
		return Enabled;
	}
	
	public void setEnabled(boolean Enabled) {
		this.Enabled = Enabled;
	}
	
	public boolean toggleEnabled() {
		Enabled = !Enabled;
		return Enabled;
	}
	
	public void sendOutput() {
		
		Utils.getInstance().sendPlayerMessage(Player, ChatColor.AQUA + "===== QwickTree Debugger Output ====");
		
		// HashMap iteration has no fixed order, so the stage lines can arrive in any order.
		for(String Key : Stages.keySet())
		{
			
			Utils.getInstance().sendPlayerMessage(Player, ChatColor.GOLD + Key + ChatColor.GRAY + " - " + ChatColor.RED + Stages.get(Key));
			
		}
		
		// Because the map is cleared here, a second sendOutput straight after the first prints
		// only the header.
		ClearStages();
		
	}
	
	public void ClearStages() {
		Stages.clear();
	}
	
}
