// The console stand-in server: it loads the WorldGuard and CoreProtect stand-ins and the plug-in
// that its plugin.yml names, enables them, then takes one line at a time from standard input (the
// lines are listed in README.md) and gives a tick after each; on "stop" or the end of input it
// disables every plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.coreprotect.CoreProtect;

public class ConsoleServer {
    private final Server server = new Server();
    private final World world = server.getWorld();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final WorldGuardPlugin worldGuard = new WorldGuardPlugin();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { Server.print("CONSOLE: " + message); }
        public String getName() { return "CONSOLE"; }
    };

    /** args[0]: the plug-in's jar, or its folder of classes and resources. */
    public static void main(String[] args) throws Exception {
        ConsoleServer host = new ConsoleServer();
        host.load(host.worldGuard, new PluginDescriptionFile("WorldGuard", "6.2"));
        host.load(new CoreProtect(), new PluginDescriptionFile("CoreProtect", "2.0"));
        URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, ConsoleServer.class.getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile((Map<?, ?>) new Yaml().load(in));
        }
        host.load((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance(), description);
        for (JavaPlugin plugin : host.plugins) { plugin.setEnabled(true); }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                host.run(line.trim());
                host.server.getScheduler().tick();
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                Server.print("ERROR in \"" + line + "\": " + cause);
            }
        }
        for (int i = host.plugins.size() - 1; i >= 0; i--) { host.plugins.get(i).setEnabled(false); }
    }

    private void load(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(server, description);
        server.getPluginManager().addPlugin(plugin);
        server.addCommands(description);
        plugins.add(plugin);
    }

    private void run(String line) throws Exception {
        String[] w = line.split("\\s+");
        if (line.startsWith("/")) {
            dispatch(console, line);
            return;
        }
        switch (w[0]) {
            case "" -> { }
            // No join event is fired here, unlike a Bukkit server, which calls PlayerJoinEvent
            // when a player joins.
            case "join" -> server.addPlayer(new Player(server, w[1], w.length > 2 && w[2].equals("op")));
            case "quit" -> {
                server.getPluginManager().callEvent(new PlayerQuitEvent(player(w[1])));
                server.removePlayer(player(w[1]));
            }
            case "mode" -> player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase()));
            case "perm" -> player(w[1]).setPermission(w[2], Boolean.parseBoolean(w[3]));
            case "hold" -> player(w[1]).setItemInHand(new ItemStack(Integer.parseInt(w[2]), 1, Short.parseShort(w.length > 3 ? w[3] : "0")));
            case "fill" -> {
                int[] box = box(w, 1);
                for (int x = box[0]; x <= box[3]; x++) {
                    for (int y = box[1]; y <= box[4]; y++) {
                        for (int z = box[2]; z <= box[5]; z++) {
                            world.setBlockValue(x, y, z, Integer.parseInt(w[7]), Byte.parseByte(w.length > 8 ? w[8] : "0"));
                        }
                    }
                }
            }
            case "block" -> {
                Block block = world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                Server.print(block.getTypeId() + ":" + block.getData());
            }
            case "break" -> breakBlock(player(w[1]), world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])));
            case "inv" -> {
                ItemStack hand = player(w[1]).getItemInHand();
                Server.print("hand " + hand.getTypeId() + " durability " + hand.getDurability());
                for (ItemStack item : player(w[1]).getInventory().getContents()) {
                    if (item != null) { Server.print("slot " + item); }
                }
            }
            case "drops" -> {
                for (Map.Entry<?, ?> drop : world.takeDrops()) { Server.print("drop " + drop.getValue() + " at " + drop.getKey()); }
            }
            case "as" -> dispatch(player(w[1]), line.substring(line.indexOf('/')));
            case "region" -> worldGuard.addRegion(w[1], world, box(w, 2), Arrays.asList(w).subList(8, w.length));
            default -> Server.print("Unknown line: " + line);
        }
    }

    /** The lowest x, y, z, then the highest, of the box whose corners start at w[start]. */
    private static int[] box(String[] w, int start) {
        int[] box = new int[6];
        for (int i = 0; i < 3; i++) {
            int a = Integer.parseInt(w[start + i]), b = Integer.parseInt(w[start + 3 + i]);
            box[i] = Math.min(a, b);
            box[i + 3] = Math.max(a, b);
        }
        return box;
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) { throw new IllegalArgumentException(name + " is not online"); }
        return player;
    }

    /** Unless the event is cancelled the block turns to air and, out of creative, its item drops. */
    private void breakBlock(Player player, Block block) throws ReflectiveOperationException {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) { return; }
        // Unlike a real server, the drop is always the block's own id and data as one item,
        // whatever tool is held or what that block would normally drop.
        ItemStack item = new MaterialData(block.getTypeId(), block.getData()).toItemStack(1);
        // The physics flag has no effect in this world, so nearby blocks are not updated as a real
        // server would update them.
        block.setTypeIdAndData(0, (byte) 0, true);
        if (player.getGameMode() != GameMode.CREATIVE && item.getTypeId() != 0) { world.dropItemNaturally(block.getLocation(), item); }
    }

    private void dispatch(CommandSender sender, String text) {
        String[] words = text.substring(1).split("\\s+");
        Command command = server.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
