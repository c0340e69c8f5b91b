/*
 * Looks up WorldGuard and CoreProtect through the server's plugin manager on each call, so a
 * plugin loaded or disabled later is noticed. Each Found method and its getter apply the same
 * checks, so a getter returns null in the cases where its Found method returns false. Callers such
 * as PluginAPI test Found first.
 */
package uk.co.daltemex.QwickTree;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.coreprotect.CoreProtect;
import net.coreprotect.CoreProtectAPI;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Plugins {
    
    private static Plugins instance = null;
    public Plugins() {
        instance = this;
        // Needs QwickTree's static instance to be set already; before the plugin object exists,
        // getInstance returns null and getServer cannot be called.
        pm = QwickTree.getInstance().getServer().getPluginManager();
    }
    public static Plugins getInstance() {
        if (instance == null) { new Plugins(); }
        return instance;
    }
    
    PluginManager pm;

    public boolean WorldGuardFound() {
        Plugin plugin = pm.getPlugin("WorldGuard");
        if (plugin != null && plugin instanceof WorldGuardPlugin) {
            return true;
        }
        return false;
    }
    
    public WorldGuardPlugin getWorldGuard() {
        Plugin plugin = pm.getPlugin("WorldGuard");
        if (plugin != null && plugin instanceof WorldGuardPlugin) {
            return (WorldGuardPlugin) plugin;
        }
        return null;
    }
    
    public boolean CoreProtectFound() {
        Plugin plugin = pm.getPlugin("CoreProtect");
        if (plugin != null && plugin instanceof CoreProtect) {
            // Versions below 1.6, such as 1.5, count as not found; the version text must parse as
            // a single decimal number.
            if (Double.parseDouble(plugin.getDescription().getVersion()) < 1.6) { return false; }
            CoreProtectAPI CpAPI = ((CoreProtect) plugin).getAPI();
            // An installed CoreProtect whose API reports itself disabled is treated as absent.
            if (CpAPI.isEnabled() == false) { return false; }
            return true;
        }
        return false;
    }
    
    public CoreProtectAPI getCoreProtect() {
        Plugin plugin = pm.getPlugin("CoreProtect");
        if (plugin != null && plugin instanceof CoreProtect) {
            if (Double.parseDouble(plugin.getDescription().getVersion()) < 1.6) { return null; }
            CoreProtectAPI CpAPI = ((CoreProtect) plugin).getAPI();
            if (CpAPI.isEnabled() == false) { return null; }
            return CpAPI;
        }
        return null;        
    }
}
