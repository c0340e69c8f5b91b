package uk.co.daltemex.QwickTree.Tree;

import java.util.HashMap;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import uk.co.daltemex.QwickTree.Debugger.Debuggers;
import uk.co.daltemex.QwickTree.TreeChop;

/**
 * Settings for one tree kind as read from config, plus the blocks that make it up.
 */
public class Tree
{
	
	//Enabled
	private boolean enabled;
	
	//Drops
	private HashMap<String, Double> Drops;
	
	//The damage to deal to the axe
	private String damage;
	
	//The value of the tree
	private Integer value;
	
	//Automatically add drops to inventory.
	private boolean autoCollect;
	
	//The maximum drop of the tree.
	private Integer maxDrop;
	
	//Replant the tree when chopping down
	private boolean replant;
	
	//Blockinfo
	private BlockInfo info;
	
	//Leaf Reach
	private Integer leafReach;
	
	/**
	 * The drops map is stored as given, not copied, so later changes to it show here.
	 */
	public Tree(boolean enabled, HashMap<String, Double> Drops, String damage, Integer value, boolean autoCollect, Integer maxDrop, boolean replant, byte data, Integer leafReach) {
		this.enabled = enabled;
		this.Drops = Drops;
		this.damage = damage;
		this.value = value;
		this.autoCollect = autoCollect;
		this.maxDrop = maxDrop;
		this.replant = replant;
		this.leafReach = leafReach;
		// The four IDs are fixed, and all four parts share one data value. For example, data 2
		// gives log, leaf, sapling and plank all with data 2.
		info = new BlockInfo(17, data, 18, data, 6, data, 5, data);
	}
	
	/**
	 * Gets if the tree is enabled 
	 * 
	 * @return
	 */
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Retrieves the drop table for this tree
	 * 
	 * @return
	 */
	public HashMap<String, Double> getDrops() {
		return Drops;
	}
	
	/**
	 * Gets the damage for the axe.
	 * 
	 * @return
	 */
	public String getDamage() {
		return damage;
	}
	
	/**
	 * Gets the value of this tree
	 * 
	 * @return
	 */
	public Integer getValue() {
		return value;
	}
	
	/**
	 * If it should automatically add drops to the player's inventory
	 * 
	 * @return
	 */
	public boolean autoCollect() {
		return autoCollect;
	}
	
	/**
	 * Gets the maximum drop of the tree
	 * @return
	 */
	public Integer maxDrop() {
		return maxDrop;
	}
	
	/**
	 * If the tree will be replanted when chopped down
	 * @return
	 */
	public boolean replant() {
		return replant;
	}
	
	/**
	 * Get block info (tree types)
	 * 
	 * @return
	 */
	public BlockInfo getBlockInfo() {
		return info;
	}
	
	/**
	 * Get leaf reach distance.
	 * 
	 * @return
	 */
	public Integer getLeafReach() {
		return leafReach;
	}
	
	/**
	 * Chops the tree
	 * @param player
	 * @param base
	 */
	public void Chop(Player player, Block base) {
		
		// Debug output is sent after the chop. Sending clears the recorded steps, so each report
		// covers only steps since the last output.
		new TreeChop(player, base, this).Start();
		
		// Output for debugger
		if(Debuggers.getInstance().getDebugger(player.getName()).isEnabled()) {
			Debuggers.getInstance().getDebugger(player.getName()).sendOutput();
		}
		
	}
	
}
