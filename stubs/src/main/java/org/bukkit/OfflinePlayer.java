// Stand-in for the Bukkit API's OfflinePlayer: a player known by name only; one who has ever joined
// has a file in world/players/ under the working directory.
package org.bukkit;

import java.nio.file.Files;
import java.nio.file.Path;

public class OfflinePlayer {
    private final String name;

    public OfflinePlayer(String name) { this.name = name; }

    public String getName() { return name; }
    public boolean hasPlayedBefore() { return Files.exists(played(name)); }

    /** The file that records that a player of this name has joined; names match case included. */
    static Path played(String name) { return Path.of("world", "players", name + ".dat"); }
}
