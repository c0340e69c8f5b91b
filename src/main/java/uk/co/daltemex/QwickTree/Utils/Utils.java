package uk.co.daltemex.QwickTree.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.daltemex.QwickTree.Config.Config;
import uk.co.daltemex.QwickTree.QwickTree;

/**
 * Shared state: the global switch, the per-player disabled list, bypass counts, and helpers for
 * permissions and messages.
 */
public class Utils
{
	
	private static Utils instance;
	
	public Utils() {
		instance = this;
	}
	
	public static Utils getInstance() {
		if(instance == null) new Utils();
		return instance;
	}
	
	public static void clear() {
		instance = null;
	}
	
	// Players who have disabled the plugin
	private List<String> DisabledFor = new LinkedList<String>();
	
	// Is plugin enabled
	private boolean Enabled = true;
	
	// List of item IDs that take damage
	private static List<Integer> takesDamage = Arrays.asList(256, 257, 258, 259, 261, 267, 268, 269, 270, 271, 272, 273, 274, 275, 276, 277, 278, 279, 283, 284, 285, 286, 290, 291, 292, 293, 294, 298, 299, 300, 301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313, 314, 315, 316, 317);
	
	public Integer Oak = 0;
	public Integer Pine = 0;
	public Integer Birch = 0;
	public Integer Jungle = 0;
	
	// Holds the number of bypasses the player has
	private HashMap<String, Integer> Bypasses = new HashMap<String, Integer> ();
	
	public boolean playerHasPermission(Player player, Permission permission) {
		return player.hasPermission(permission.getPermission());
	}
	
	/**
	 * True if the player has any one listed permission. An empty list gives false.
	 */
	public boolean playerHasPermission(Player player, List<Permission> permissions) {
		for (Permission permission : permissions)
			if (player.hasPermission(permission.getPermission())) return true;
		return false;
	}
	
	public boolean senderHasPermission(CommandSender sender, Permission permission) {
		// A sender that is not a Player, such as the console, passes every check.
		if (!(sender instanceof Player)) return true;
		return playerHasPermission((Player) sender, permission);
	}
	
	public boolean senderHasPermission(CommandSender sender, List<Permission> permissions) {
		if (!(sender instanceof Player)) return true;
		return playerHasPermission((Player) sender, permissions);
	}
	
	public boolean isEnabled() {
		return Enabled;
	}
	
	public boolean isEnabledFor(String player) {
		return !DisabledFor.contains(player);
	}
	
	/**
	 * Enable the plugin for the player.
	 * 
	 * @param player
	 * @return - False if the player was already enabled, otherwise true
	 */
	public boolean enableFor(String player) {
		// Names match exactly, case included. The membership test lets the return value report
		// whether anything changed.
		if(!DisabledFor.contains(player)) return false;
		
		DisabledFor.remove(player);
		
		return true;
		
	}
	
	/**
	 * Disable the plugin for the player.
	 * 
	 * @param player
	 * @return - False if player was already disabled, otherwise true
	 */
	public boolean disableFor(String player) {
		// The check also keeps a name from being listed twice.
		if(DisabledFor.contains(player)) return false;
		
		DisabledFor.add(player);
		
		return true;
		
	}
	
	public void setEnabled(boolean Enabled) {
		this.Enabled = Enabled;
	}
	
	public List<String> getDisabledList() {
		// This is the live list, so a caller changing it changes who is disabled.
		return DisabledFor;
	}
	
	public void clearDisabledList() {
		DisabledFor.clear();
	}
	
	/**
	 * Logs the alert and sends it to online players with the alert permission
	 * 
	 * @return - Always false
	 */
	public boolean sendAlert(Player player, Location location) {
		// %p becomes the player name and %l becomes "world (x, y, z)" in block coordinates. Each
		// switches back to red afterwards so the rest of the line stays red.
		String message = Config.getInstance().alert().replaceAll("%p", ChatColor.GOLD + player.getName() + ChatColor.RED).replaceAll("%l", ChatColor.BLUE + location.getWorld().getName() + " (" + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ() + ")" + ChatColor.RED);
		QwickTree.getInstance().getLogger().warning(message);
		for (Player p : QwickTree.getInstance().getServer().getOnlinePlayers()) {
			if (playerHasPermission(p, Permission.QWICKTREE_ALERT)) {
				p.sendMessage(ChatColor.RED + message);
			}
		}
		return false;
	}
	
	/**
	 * Check if an item takes damage or not
	 * 
	 * @param ID - The ID to the item.
	 * @return - True if takes damage, otherwise false
	 */
	public boolean canTakeDamage(Integer ID) {
		// IDs not in the fixed list above count as not taking damage.
		return takesDamage.contains(ID);
	}
	
	public void sendPlayerMessage(String playerName, String Message) {
		// Only an online player is found by name, and otherwise the message is dropped.
		Player player = QwickTree.getInstance().getServer().getPlayer(playerName);
		if(player != null) {
			player.sendMessage(Message);
		}
	}
	
	public boolean senderMessage(CommandSender sender, String Message) {
		sender.sendMessage(Message);
		return true;
	}
	
	public String getLatestVersion() {
		return "N/A";
	}
	
	/**
	 * Get the number of bypasses the user has.
	 * 
	 * @param player - Name of player to get bypass number
	 * @return - Integer for the number of bypasses the player has.
	 */
	public Integer getBypasses(String player) {
		// A player never given bypasses has 0.
		if(Bypasses.containsKey(player)) return Bypasses.get(player); else return 0;
	}
	
	/*
	 * Take one bypass from the user.
	 * 
	 * @param player - Name of player to remove bypass
	 */
	public void takeOneBypass(String player) {
		// Goes through addBypasses, so taking one at 0 leaves 0 rather than -1.
		addBypasses(player, -1);
	}
	
	/**
	 * Set the player's bypass number
	 * 
	 * @param player - Player to change
	 * @param bypasses - Number to set them to
	 */
	public void setBypasses(String player, Integer bypasses) {
		// Unlike addBypasses, this stores the value as given, negative included.
		Bypasses.put(player, bypasses);
	}
	
	/**
	 * Add to the bypasses the player has
	 * 
	 * @param player - Player to change
	 * @param bypasses - Number to add to. If negative, the player's bypasses will decrease. If they become negative they become 0.
	 * @return - The new number of bypasses
	 */
	public Integer addBypasses(String player, Integer bypasses) {
		// For example, 2 bypasses plus -5 gives -3, which is stored as 0.
		Integer bypass = getBypasses(player) + bypasses;
		if(bypass < 0) bypass = 0;
		setBypasses(player, bypass);
		return bypass;
	}
	
	/**
	 * Sets the disabled list
	 * 
	 * @param DisabledFor
	 */
	public void setDisabledList(List<String> DisabledFor) {
		// The list is used as given, not copied. enableFor and disableFor add and remove on it, so
		// it must allow both.
		this.DisabledFor = DisabledFor;
	}
	
}
