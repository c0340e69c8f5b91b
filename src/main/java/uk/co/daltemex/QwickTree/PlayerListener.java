package uk.co.daltemex.QwickTree;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import uk.co.daltemex.QwickTree.Config.Config;
import uk.co.daltemex.QwickTree.Debugger.Debuggers;
import uk.co.daltemex.QwickTree.Tree.Tree;
import uk.co.daltemex.QwickTree.Tree.TreeManager;
import uk.co.daltemex.QwickTree.Utils.Permission;
import uk.co.daltemex.QwickTree.Utils.Utils;

public class PlayerListener implements Listener {
    
    /**
     * MONITOR priority with ignoreCancelled means this runs after other plugins have had their
     * say, and only for breaks that are still going ahead.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void BlockBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        // Only the bottom log of a trunk starts a chop. Every other break is left alone.
        if (!CheckBlock(block)) { return; }

        Player player = event.getPlayer();
        
        if (!PluginAPI.getInstance().playerCanBuild(player, block.getLocation())) { return; }
        
        // A 0 in the items list means any held item may chop. Otherwise the held item's id must be
        // listed.
        if (!Config.getInstance().items().contains(0)) {
            if (!Config.getInstance().items().contains(player.getItemInHand().getTypeId())) { return; }
        }
        
        if (!Utils.getInstance().isEnabled()) { return; }
        if (!Utils.getInstance().isEnabledFor(player.getName())) { return; }
        
        if (Config.getInstance().usePerms()) {
            if (!Utils.getInstance().playerHasPermission(player, Permission.QWICKTREE_USE)) { return; }
        }

        // The tree type is looked up from both the id and the data of the broken block.
        Tree tree = TreeManager.getInstance().getType(block.getTypeId(), block.getData());
        
        if (!tree.isEnabled()) { return; } // If this tree is disabled, return
        
        tree.Chop(player, block);
    }
    

    /**
     * See if these blocks resemble a tree
     * 
     * @return bool - If this is a tree
     */
    private boolean CheckBlock(Block block) {
        // The block must be a log, have another log directly above it, and stand on grass or dirt.
        if (block.getTypeId() != 17) { return false; } // If this isn't a log block
        if (block.getRelative(BlockFace.UP).getTypeId() != 17) { return false; } // If this wasn't the bottom of a log (above isn't a log)
        Block nblock = block.getRelative(0, -1, 0); // Below block
        return (nblock.getTypeId() == 2 || nblock.getTypeId() == 3); // Return if this is a tree
    }
    

    @EventHandler
    public void PlayerLogout(PlayerQuitEvent event) {
        // Per-player debug state is dropped on quit so it does not build up for players who have
        // left.
        Debuggers.getInstance().ClearPlayer(event.getPlayer().getName());
    }
}
