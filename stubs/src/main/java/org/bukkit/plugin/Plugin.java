// Stand-in for the Bukkit API's Plugin.
package org.bukkit.plugin;

public interface Plugin {
    PluginDescriptionFile getDescription();
}
