// Stand-in for the Bukkit API's Server: the online players (each recorded in world/players/), the
// one world, the plug-ins' manager, scheduler and commands, and the console's output.
package org.bukkit;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();

    /** Prints a line to the console, without its colour codes. */
    public static void print(String line) { System.out.println(line.replaceAll("\u00A7.", "")); }

    public World getWorld() { return world; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }
    public Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }

    /** The online player with that name, else the first whose name starts with it, ignoring case. */
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) { return exact; }
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) { return player; }
        }
        return null;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayerExact(name);
        return player != null ? player : new OfflinePlayer(name);
    }

    /** The player comes online and is recorded as having played here. */
    public void addPlayer(Player player) throws IOException {
        players.put(player.getName().toLowerCase(), player);
        Files.createDirectories(OfflinePlayer.played(player.getName()).getParent());
        Files.write(OfflinePlayer.played(player.getName()), new byte[0]);
    }
    public void removePlayer(Player player) { players.remove(player.getName().toLowerCase()); }

    public Command getCommand(String label) { return commands.get(label.toLowerCase()); }

    /** Registers each command of a plugin.yml under its name and its aliases. */
    public void addCommands(PluginDescriptionFile description) {
        for (Map.Entry<?, ?> entry : description.getCommands().entrySet()) {
            Map<?, ?> info = entry.getValue() instanceof Map<?, ?> map ? map : Map.of();
            Command command = new Command(entry.getKey().toString(), (String) info.get("usage"));
            commands.put(command.getName().toLowerCase(), command);
            Object aliases = info.get("aliases");
            for (Object alias : aliases instanceof List<?> list ? list : aliases == null ? List.of() : List.of(aliases)) {
                commands.put(alias.toString().toLowerCase(), command);
            }
        }
    }
}
