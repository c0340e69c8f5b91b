/*
 * Keeps a lazily created singleton map from player name to Debug. getDebugger creates and stores a
 * Debug on the first request for a name, so later calls return the same object with its flag and
 * stages. ClearPlayer drops that entry.
 */
package uk.co.daltemex.QwickTree.Debugger;

import java.util.HashMap;

public class Debuggers
{
	
	private static Debuggers instance;
	public Debuggers() {
		instance = this;
	}
	
	public static Debuggers getInstance() {
		if(instance == null) new Debuggers();
		return instance;
	}
	
	public static void clear() {
		instance = null;
	}
	
	private HashMap<String, Debug> Debuggers = new HashMap<String, Debug> ();
	
	/**
	 * Gets a debugger for the player
	 * @param Player
	 * @return
	 */
	public Debug getDebugger(String Player) {
		if(Debuggers.containsKey(Player))
			return Debuggers.get(Player);
		else {
			Debug debug = new Debug(Player);
			Debuggers.put(Player, debug);
			return debug;
		}
	}
	
	/**
	 * Clears this debugger
	 * @param Player
	 */
	public void ClearPlayer(String Player) {
		if(Debuggers.containsKey(Player))
			Debuggers.remove(Player);
	}
	
}
