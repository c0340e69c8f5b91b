/*
 * Plugin entry point that keeps itself in a static instance so the singletons can reach the
 * server. onEnable loads the config, registers permissions, the qwicktree command and the block
 * listener, and then restores the disabled list from saves.dat in the data folder. onDisable
 * writes that list back and then drops the Utils, TreeManager, Config and plugin singleton
 * references.
 */
package uk.co.daltemex.QwickTree;

import java.util.List;

import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.daltemex.QwickTree.Commands.QTCommand;
import uk.co.daltemex.QwickTree.Config.Config;
import uk.co.daltemex.QwickTree.Tree.TreeManager;
import uk.co.daltemex.QwickTree.Utils.Permission;
import uk.co.daltemex.QwickTree.Utils.Utils;

public class QwickTree extends JavaPlugin {
    
    private static QwickTree instance;
    
    public QwickTree() { instance = this; }
    public static QwickTree getInstance() { return instance; }
    public static void clear() { instance = null; }
    
    public void onEnable(){
        // Writes the bundled default config only if none exists, so that Config has a file to
        // load.
        saveDefaultConfig();
        Config.getInstance().Load();
        LoadPermissions();
        getCommand("qwicktree").setExecutor(new QTCommand());
        getServer().getPluginManager().registerEvents(new PlayerListener(), this);
        try {
            // Any exception while loading is logged and startup continues without the saved list.
            Utils.getInstance().setDisabledList((List<String>) SLAPI.load(getDataFolder().getAbsolutePath() + "/saves.dat"));
        } catch (Exception e) {
           getLogger().severe("Ran into an error loading saves.dat: " + e.getMessage());
        }
        
    }
    
    public void onDisable(){
        try {
            // Saving comes before Utils.clear so the current list can still be reached.
            SLAPI.save(Utils.getInstance().getDisabledList(), getDataFolder().getAbsolutePath() + "/saves.dat");
        } catch (Exception e) {
           getLogger().severe("Ran into an error saving saves.dat: " + e.getMessage());
        }
        Utils.clear();
        TreeManager.clear();
        Config.clear();
        clear();
    }
    
    private void LoadPermissions() {
        String[] perms = Permission.PermissionNames();
        // Every permission defaults to operators; addPermission leaves names that are already
        // registered unchanged.
        for (String permission : perms) {
            addPermission(new org.bukkit.permissions.Permission(permission, PermissionDefault.OP));
        }
    }
    
    private void addPermission(org.bukkit.permissions.Permission permission){
        if (getServer().getPluginManager().getPermission(permission.getName()) == null) {
            getServer().getPluginManager().addPermission(permission);
        }
    }
    
    public void updateAddPermission(org.bukkit.permissions.Permission permission){
        PluginManager pm = getServer().getPluginManager();
        // Unlike addPermission, an existing permission is kept but its default is overwritten with
        // the new one.
        if(pm.getPermission(permission.getName()) == null){
        	pm.addPermission(permission);
        } else {
            pm.getPermission(permission.getName()).setDefault(permission.getDefault());
        }
    }
    
    public org.bukkit.permissions.Permission perm(String name, PermissionDefault Default){
        return new org.bukkit.permissions.Permission(name, Default);
    }
}
