/*
 * Lazily created singleton with one Tree slot for each of four wood kinds. Config fills the slots
 * through the add methods, and clearTrees empties them before a reload, so getType returns null
 * until Load runs again. resolveList turns config drop strings into a map of chances.
 */
package uk.co.daltemex.QwickTree.Tree;

import java.util.HashMap;
import java.util.List;

public class TreeManager
{
	
	private static TreeManager instance;
	
	public TreeManager() {
		instance = this;
	}
	
	public static TreeManager getInstance() {
		if(instance == null) new TreeManager();
		return instance;
	}
	
	public static void clear() {
		instance = null;
	}
	
	private Tree Oak;
	private Tree Pine;
	private Tree Birch;
	private Tree Jungle;
	
	/**
	 * Retrieves the tree handler by its data value
	 * @param ID
	 * @param Data
	 * @return
	 */
	public Tree getType(Integer ID, byte Data) {
		// Only the data value's remainder by 4 chooses the kind, and the ID is ignored: data 5
		// gives 1, which is Pine. A negative byte gives a negative remainder, so nothing matches
		// and null is returned.
		if(Data % 4 == 0) return Oak;
		if(Data % 4 == 1) return Pine;
		if(Data % 4 == 2) return Birch;
		if(Data % 4 == 3) return Jungle;
		return null;
	}
	
	public void addOak(Tree type) {
		Oak = type;
	}
	
	public void addPine(Tree type) {
		Pine = type;
	}
	
	public void addBirch(Tree type) {
		Birch = type;
	}
	
	public void addJungle(Tree type) {
		Jungle = type;
	}
	
	public HashMap<String, Double> resolveList(List<String> Drops) {
		
		HashMap<String, Double> drops = new HashMap<String, Double> ();
		
		Double total = 0.0;
		
		// A "-1" entry anywhere discards every listed drop, leaving only "0" at 100.
		if(!Drops.contains("-1")) {
			for(String drop : Drops) {
				// Each entry is "key,chance": "17,25.5" stores 25.5 under "17". An entry with no
				// comma or a non-numeric chance throws. A repeated key keeps its last chance but
				// counts both toward the total.
				String[] split = drop.split(",");
				
				Double chance = Double.parseDouble(split[1]);
				
				drops.put(split[0], chance);
				
				total += chance;
			}
		}
		
		// The remaining chance goes to "0"
		drops.put("0", 100.0 - total);
		
		return drops;
		
	}
	
	public void clearTrees() {
		
		Oak = null;
		Pine = null;
		Birch = null;
		Jungle = null;
		
	}
	
}
