/*
 * Wraps optional plugins behind two calls. Building is allowed unless WorldGuard is present and
 * refuses it, and a removal is logged only when a usable CoreProtect is found.
 */
package uk.co.daltemex.QwickTree;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PluginAPI {
    
    private static PluginAPI instance = null;
    private Plugins plugins = Plugins.getInstance();
    public PluginAPI() { instance = this; }
    /**
     * Lazy singleton: the constructor stores itself in instance, so the first call creates it and
     * later calls reuse it.
     */
    public static PluginAPI getInstance() {
        if (instance == null) { new PluginAPI(); }
        return instance;
    }
    
    
    public boolean playerCanBuild(Player player, Location location) {
        if (plugins.WorldGuardFound()) {
            if (!plugins.getWorldGuard().canBuild(player, location)) {
                return false;
            }
        }
        return true;
    }
    
    public void LogBlockBreak(Player player, Block block) {
        if (plugins.CoreProtectFound()) {
            plugins.getCoreProtect().logRemoval(player.getName(), block.getLocation(), block.getTypeId(), block.getData());
        }
    }

}
