// Stand-in for the Bukkit API's Player: name, op flag, permissions set on the player, game mode,
// the item in hand and a 36-slot inventory; messages go to the console with the name in front.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

public class Player extends OfflinePlayer implements CommandSender {
    private final Server server;
    private final boolean op;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private ItemStack itemInHand = new ItemStack(0, 0, (short) 0);

    public Player(Server server, String name, boolean op) {
        super(name);
        this.server = server;
        this.op = op;
    }

    public void sendMessage(String message) { Server.print(getName() + ": " + message); }
    public void setPermission(String node, boolean value) { permissions.put(node.toLowerCase(), value); }

    /** A value set on the player wins, else the registered permission's default, else being op. */
    public boolean hasPermission(String node) {
        if (permissions.containsKey(node.toLowerCase())) { return permissions.get(node.toLowerCase()); }
        Permission permission = server.getPluginManager().getPermission(node);
        return permission == null ? op : permission.getDefault().getValue(op);
    }

    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public ItemStack getItemInHand() { return itemInHand; }
    public void setItemInHand(ItemStack item) { itemInHand = item; }
    public PlayerInventory getInventory() { return inventory; }
}
