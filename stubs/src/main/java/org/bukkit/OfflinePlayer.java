// Stand-in for the Bukkit API's OfflinePlayer: a player known by name only.
package org.bukkit;

public class OfflinePlayer {
    private final String name;

    public OfflinePlayer(String name) { this.name = name; }

    public String getName() { return name; }
}
