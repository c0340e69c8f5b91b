// Stand-in for CoreProtect's API: enabled while the plug-in is, and each removal logged is
// recorded as a line in its log.
package net.coreprotect;

import org.bukkit.Location;

public class CoreProtectAPI {
    private final CoreProtect plugin;

    CoreProtectAPI(CoreProtect plugin) { this.plugin = plugin; }

    public boolean isEnabled() { return plugin.isEnabled(); }

    public boolean logRemoval(String user, Location location, int type, byte data) {
        plugin.getLogger().info(user + " removed " + type + ":" + data + " at " + location);
        return true;
    }
}
