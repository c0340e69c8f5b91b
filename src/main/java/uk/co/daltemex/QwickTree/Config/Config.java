package uk.co.daltemex.QwickTree.Config;

import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.Configuration;
import org.bukkit.permissions.PermissionDefault;

import uk.co.daltemex.QwickTree.QwickTree;
import uk.co.daltemex.QwickTree.Tree.Tree;
import uk.co.daltemex.QwickTree.Tree.TreeManager;
import uk.co.daltemex.QwickTree.Utils.Permission;

public class Config
{
	
	private static Config instance;
	/**
	 * The plugin's Configuration is taken when the object is built, so QwickTree.getInstance()
	 * must already be set before the first Config.getInstance() call.
	 */
	private Configuration config = QwickTree.getInstance().getConfig();
	
	private List<Integer> items;
	private List<Integer> house;
	
	private boolean creativeAutoCollect, creativeReplant, creativeNoDamage, allowSelfToggle, usePerms;
	private boolean doPartDrops, verboseLogging;
	private String alert;
	/**
	 * Each new Config becomes the shared instance, replacing whatever getInstance() returned
	 * before.
	 */
	public Config() {
		instance = this;
	}
	
	public static Config getInstance() {
		if(instance == null) new Config();
		return instance;
	}
	
	/**
	 * After clear(), the next getInstance() builds a fresh Config whose fields stay empty until
	 * Load() runs.
	 */
	public static void clear() {
		instance = null;
	}
	
	/**
	 * config.yml is read again. Trees are cleared first so no tree built from old settings
	 * survives; Load() then sets all four again.
	 */
	public void Reload() {
		QwickTree.getInstance().reloadConfig();
		config = QwickTree.getInstance().getConfig();
		TreeManager.getInstance().clearTrees();
		Load();
	}
	
	/**
	 * Loads all config parts
	 */
	public void Load() {
		
		// Get Items
		items = config.getIntegerList("items");
		
		// Get house items
		house = config.getIntegerList("house");
		
		//Creative
		creativeAutoCollect = config.getBoolean("creative.autoCollect");
		creativeReplant = config.getBoolean("creative.replant");
		creativeNoDamage = config.getBoolean("creative.noDamage");
		
		//Alert
		alert = config.getString("alert");
		
		// Self toggle and permissions
		allowSelfToggle = config.getBoolean("allowSelfToggle");
		usePerms = config.getBoolean("usePerms");
		
		// Verbose Logging
		verboseLogging = config.getBoolean("verboseLogging");
		
		// Part Drops
		doPartDrops = config.getBoolean("doPartDrops");
		
		// Add Trees
		TreeManager.getInstance().addOak(LoadTree("oak", (byte) 0));
		TreeManager.getInstance().addPine(LoadTree("pine", (byte) 1));
		TreeManager.getInstance().addBirch(LoadTree("birch", (byte) 2));
		TreeManager.getInstance().addJungle(LoadTree("jungle", (byte) 3));
		
		// With usePerms on, the use permission defaults to operators only. With it off, it
		// defaults to false for everyone.
		if(usePerms) {
			QwickTree.getInstance().updateAddPermission(QwickTree.getInstance().perm(Permission.QWICKTREE_USE.getPermission(), PermissionDefault.OP));
		} else {
			QwickTree.getInstance().updateAddPermission(QwickTree.getInstance().perm(Permission.QWICKTREE_USE.getPermission(), PermissionDefault.FALSE));
		}
		
		// allowSelfToggle decides whether the self toggle permission defaults to true or false for
		// all players.
		if(allowSelfToggle) {
			QwickTree.getInstance().updateAddPermission(QwickTree.getInstance().perm(Permission.QWICKTREE_ADMIN_TOGGLE_SELF.getPermission(), PermissionDefault.TRUE));
		} else {
			QwickTree.getInstance().updateAddPermission(QwickTree.getInstance().perm(Permission.QWICKTREE_ADMIN_TOGGLE_SELF.getPermission(), PermissionDefault.FALSE));
		}
		
	}
	
	/**
	 * Retrieves the Tree from the config
	 * @param Name
	 * @return
	 */
	private Tree LoadTree(String Name, byte data) {
		boolean enabled = config.getBoolean("tree." + Name + ".enabled");
		HashMap<String, Double> Drops = TreeManager.getInstance().resolveList(config.getStringList("tree." + Name + ".drops"));
		String damage = config.getString("tree." + Name + ".damage");
		Integer value = config.getInt("tree." + Name + ".value");
		boolean autoCollect = config.getBoolean("tree." + Name + ".autoCollect");
		Integer maxDrop = config.getInt("tree." + Name + ".maxDrop");
		boolean replant = config.getBoolean("tree." + Name + ".replant");
		Integer leafReach = config.getInt("tree." + Name + ".leafReach");
		return new Tree(enabled, Drops, damage, value, autoCollect, maxDrop, replant, data, leafReach);
	}
	
	/**
	 * Gets list of item IDs
	 * @return
	 */
	public List<Integer> items() {
		return items;
	}
	
	/**
	 * Returns the List of house items to use.
	 * @return
	 */
	public List<Integer> house() {
		return house;
	}
	
	/**
	 * Creative auto collect
	 * @return
	 */
	public boolean creativeAutoCollect()
	{
		return creativeAutoCollect;
	}
	
	/**
	 * Creative replant
	 * @return
	 */
	public boolean creativeReplant()
	{
		return creativeReplant;
	}
	
	/**
	 * Returns the alert string
	 * @return
	 */
	public String alert()
	{
		return alert;
	}
	
	/**
	 * Return if players can toggle themselves
	 * @return
	 */
	public boolean allowSelfToggle()
	{
		return allowSelfToggle;
	}
	
	/**
	 * Decides if the perms are implemented
	 * @return
	 */
	public boolean usePerms()
	{
		return usePerms;
	}
	
	/**
	 * If we should drop tree parts
	 * @return
	 */
	public boolean doPartDrops()
	{
		return doPartDrops;
	}
	
	/**
	 * If verbose logging is enabled
	 * @return
	 */
	public boolean verboseLogging()
	{
		return verboseLogging;
	}
	
	public boolean creativeNoDamage() {
		return creativeNoDamage;
	}
	
} // End Config
