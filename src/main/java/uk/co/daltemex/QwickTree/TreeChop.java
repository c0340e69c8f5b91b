package uk.co.daltemex.QwickTree;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

import uk.co.daltemex.QwickTree.Config.Config;
import uk.co.daltemex.QwickTree.Debugger.Debug;
import uk.co.daltemex.QwickTree.Debugger.Debuggers;
import uk.co.daltemex.QwickTree.Tree.Tree;
import uk.co.daltemex.QwickTree.Utils.Utils;

public class TreeChop {
    private Player player;
    private Block base;
    private Tree tree;
    private Debug debug;
    /**
     * LogsFound holds trunk blocks to break. LogsToSearch is the depth-first work stack.
     */
    List<Location> LogsFound = new LinkedList<Location>();
    List<Location> LeavesFound = new LinkedList<Location>();
    List<Location> VinesFound = new LinkedList<Location>();
    List<Location> Replant = new LinkedList<Location>();
    Stack<Location> LogsToSearch = new Stack<Location>();
    /**
     * Maps each leaf to its item. A null value means the leaf is broken with no drop.
     */
    HashMap<Location, ItemStack> Drops = new HashMap<Location, ItemStack>();
    /**
     * Once false it never turns true again, and it stops the search, the drop sorting and the
     * dropping.
     */
    private boolean continueChop = true;
    private boolean bypassed = false;

    public TreeChop(Player player, Block base, Tree tree) {
        this.player = player;
        this.base = base;
        this.tree = tree;
        this.debug = Debuggers.getInstance().getDebugger(player.getName());
        LogsToSearch.push(base.getLocation());
        debug.setStep("Logs", 1);
    }
    
    /**
     * Check if this log is a part of the tree and should be broken. If so, add to a list and search that block for more logs
     * 
     * @param Block block
     * @return boolean - If we should continue or not
     */
    private boolean CheckAddLog(Block block) {
        Location location = block.getLocation();
        if(!CheckNew(location)) { return true; }
        // Reaching the tree's maxDrop ends the whole chop rather than just capping it.
        if(LogsFound.size() > tree.maxDrop()){ return false; }
        LogsFound.add(location);
        LogsToSearch.push(location);
        debug.addStep("Logs");
        return true;
    }
    
    /**
     * Check if this block can be added to the list
     * 
     * @param Block block
     * @return boolean - If we should continue or not
     */
    private boolean CheckAddLeaf(Block block) {
        Location location = block.getLocation();
        if (LeavesFound.contains(location)) { return true; }
        // Touching a configured house block either uses up one bypass or lets sendAlert decide
        // whether to continue. A chop uses at most one bypass, however often house blocks are met.
        if (!bypassed && Config.getInstance().house().contains(block.getTypeId())) {
            if (Utils.getInstance().getBypasses(player.getName()) == 0) {
                return Utils.getInstance().sendAlert(player, location);
            } else {
                Utils.getInstance().takeOneBypass(player.getName());
                bypassed = true;
            }
        }
        // Only data modulo 4 is compared, so higher data bits do not stop a leaf matching the
        // base.
        if (block.getTypeId() == tree.getBlockInfo().getLeafID() && block.getData() % 4 == base.getData() % 4) {
            // For leaf data 3, leaves with grass or dirt one or two blocks below are kept.
            if (tree.getBlockInfo().getLeafData() == 3) {
                if (isGround(block.getRelative(BlockFace.DOWN, 1))) { return true; }
                if (isGround(block.getRelative(BlockFace.DOWN, 2))) { return true; }
            }
            LeavesFound.add(location);
            Drops.put(location, null);
            debug.addStep("Leaves");
            return true;
        } else {
            return true; // This is either not a leaf block or the wrong leaf block
        }
    }
    
    private boolean CheckAddVine(Block block) {
        if (block.getTypeId() == 106) {
            if (!VinesFound.contains(block.getLocation())) { VinesFound.add(block.getLocation()); }
        }
        debug.addStep("Vines");
        
        return true;
    }
    
    
    /**
     * See if this block is either grass or dirt
     * 
     * @param Block block to check
     * @return bool
     */
    private boolean isGround(Block block) {
        if (block.getTypeId() == 3 || block.getTypeId() == 2) { return true; }
        return false;
    }
    
    /**
     * Start the tree chopping!
     */
    public void Start() {
        // While there is still logs left to search!
        while (!LogsToSearch.isEmpty()) {
            Block block = LogsToSearch.pop().getBlock();
            for (Integer x = -1; x <= 1; x++) {
                // y runs from 0 to 1, so the log search never goes downward.
                for (Integer y = 0; y <= 1; y++) {
                    for (Integer z = -1; z <= 1; z++) {
                        // Skip x0,y0,z0, since it's the block we're looking at
                        if ((x != 0 || y != 0 || z != 0) && continueChop) { continueChop = CheckAddLog(block.getRelative(x, y, z)); } // Check the surrounding blocks and setup the continue value
                    }
                }
            }
        }
        for (Location log : LogsFound) {
            for (Integer x = -tree.getLeafReach(); x <= tree.getLeafReach(); x++) {
                // Leaves are searched from each log's level up to two blocks above it.
                for (Integer y = 0; y <= 2; y++) { // Limit how high we go
                    for (Integer z = -tree.getLeafReach(); z <= tree.getLeafReach(); z++) {
                        Block newblock = log.getBlock().getRelative(x, y, z);
                        if(continueChop) { continueChop = CheckAddLeaf(newblock); }
                        if (continueChop) { continueChop = CheckAddVine(newblock); }
                    }
                }
            }
        }
        
        // Drop runs only after SortDrops. Nothing is broken if any check stopped the chop.
        if (continueChop) { SortDrops(); }
        if (continueChop) { Drop(); }
    }
    
    /**
     * Check that this location is a new log for the tree
     * @param location to check
     * @return bool if this location is new or not
     */
    
    private boolean CheckNew(Location location) {
        if(LogsFound.contains(location)) { return false; }
        Block block = location.getBlock();
        if(block.getTypeId() != base.getTypeId()) { return false; }
        // Same modulo 4 rule as for leaves: only the lower data bits must match the base.
        if(block.getData() % 4 != base.getData() % 4) { return false; }
        return true;
    }
    
    /**
     * Create drops based on the treetype
     */
    @SuppressWarnings("deprecation")
    private void SortDrops() {
        // Taken before the loop below removes leaves from the list.
        Integer LeafCount = LeavesFound.size();
        HashMap<String, Double> DropChance = tree.getDrops();
        List<ItemStack> Items = new LinkedList<ItemStack>();
        // Sort out the main drops
        for (String item : DropChance.keySet()) {
            Integer ID;
            byte Data;
            if (item.contains(":")) {
                String[] split = item.split(":");
                ID = Integer.parseInt(split[0]);
                Data = Byte.parseByte(split[1]);
            } else {
                ID = Integer.parseInt(item);
                Data = 0;
            }
            // For the tree's own leaf, log, sapling and plank ids, the tree's data replaces any
            // data given after ":".
            if (ID == tree.getBlockInfo().getLeafID()) { Data = tree.getBlockInfo().getLeafData(); }
            else if (ID == tree.getBlockInfo().getLogID()) { Data = tree.getBlockInfo().getLogData(); }
            else if (ID == tree.getBlockInfo().getSaplingID()) { Data = tree.getBlockInfo().getSaplingData(); }
            else if (ID == tree.getBlockInfo().getPlankID()) { Data = tree.getBlockInfo().getPlankData(); }
            // Entries with id 0 give no items.
            if (ID != 0) {
                ItemStack istack = new MaterialData(ID, Data).toItemStack(1);
                Double Chance = DropChance.get(item);
                // DropChance is a percentage of leaves, rounded down. For example, 5.0 with 40
                // leaves gives floor(200/100) = 2 items.
                Integer Amount = (int) Math.floor((Chance * LeafCount) / 100);
                while (Amount > 0) {
                    Items.add(istack);
                    debug.addStep(istack.getTypeId() + ":" + istack.getData().getData());
                    Amount--;
                }
            }
        }
        // Items past the number of leaves (drop chances over 100 in all) are not dropped.
        while (!Items.isEmpty() && !LeavesFound.isEmpty()) {
            Integer randoms = new Random().nextInt(Items.size());
            Integer randoml = new Random().nextInt(LeavesFound.size());
            ItemStack istack = Items.get(randoms);
            Location location = LeavesFound.get(randoml);
            // Each leaf is removed once picked, so it holds at most one item.
            LeavesFound.remove(location);
            Items.remove(istack);
            Drops.put(location, istack);
        }
        // Sort out vines
        Integer amt = (VinesFound.size() / 10);
        // Always keep 0-10% of the vines - only if there's vines to remove!
        if (VinesFound.size() > 0 && amt > 0) {
            // Keeps 0 to amt-1 vines. For example, 25 vines gives amt 2, so 0 or 1 vine is kept.
            // Fewer than 10 vines keeps none.
            Integer VinesToKeep = new Random().nextInt(amt);
            while (VinesToKeep > 0) {
                VinesFound.remove(VinesFound.get(new Random().nextInt(VinesFound.size())));
                VinesToKeep--;
            }
        }
        // Sort out sapling list
        if (tree.getBlockInfo().getLogData() != 3) { // If this isn't a jungle tree
            Replant.add(base.getLocation());
        } else {
            // Log data 3 scans the 3x3x3 area around the base for further trunk bases to replant.
            for (Integer x = -1; x <= 1; x++) {
                for (Integer y = -1; y <= 1; y++) {
                    for (Integer z = -1; z <= 1; z++) {
                        Location newLoc = base.getLocation().add(x, y, z);
                        // isBase reads live blocks, so this must run before Drop clears the logs.
                        if (isBase(newLoc) && !Replant.contains(newLoc)) { Replant.add(newLoc); }
                    }
                }
            }
        }
    }
    
    /**
     * Actually do the drop code
     */
    @SuppressWarnings("deprecation")
    private void Drop() {
        if (Utils.getInstance().canTakeDamage(player.getItemInHand().getTypeId())) {
            // Creative players take tool damage unless creativeNoDamage is set.
            if (player.getGameMode() != GameMode.CREATIVE || !Config.getInstance().creativeNoDamage()) {
                String Type = tree.getDamage();
                Integer Value = tree.getValue();
                Integer Damage = 0;
                // An unknown damage type gives 0 damage. For example, "multiple" with 12 logs and
                // value 2 gives 24.
                if (Type.equalsIgnoreCase("norm")) {
                    Damage = LogsFound.size();
                } else if (Type.equalsIgnoreCase("fixed")) {
                    Damage = Value;
                } else if (Type.equalsIgnoreCase("multiple")) {
                    Damage = (LogsFound.size() * Value);
                }
                Short cdamage = player.getItemInHand().getDurability();
                Short setDamage = (short) (cdamage + Damage);
                // If the tool would go past its max durability, the chop stops here: no blocks are
                // removed and the tree is not counted.
                if (setDamage > player.getItemInHand().getType().getMaxDurability()) { return; }
                player.getItemInHand().setDurability(setDamage);
            }
        }
        if (tree.getBlockInfo().getLogData() == 0) {
            Utils.getInstance().Oak += 1;
        } else if (tree.getBlockInfo().getLogData() == 1) {
            Utils.getInstance().Pine += 1;
        } else if (tree.getBlockInfo().getLogData() == 2) {
            Utils.getInstance().Birch += 1;
        } else if (tree.getBlockInfo().getLogData() == 3) {
            Utils.getInstance().Jungle += 1;
        }
        // Drop all the Logs normally
        for (Location location : LogsFound) {
            PluginAPI.getInstance().LogBlockBreak(player, location.getBlock());
            location.getBlock().setTypeIdAndData(0, (byte) 0, true);
            ItemStack istack = new MaterialData(tree.getBlockInfo().getLogID(), tree.getBlockInfo().getLogData()).toItemStack(1);
            // Items go to the inventory when autoCollect is on, or for creative players with
            // creativeAutoCollect and a free slot. Otherwise they drop in the world.
            if (!tree.autoCollect() && (player.getGameMode() != GameMode.CREATIVE || !Config.getInstance().creativeAutoCollect() || player.getInventory().firstEmpty() == -1)) {
                // If auto-collect is false, and (player isn't in creative, or they don't have creative auto-collect, or their inventory is full)
                location.getWorld().dropItemNaturally(location, istack);
            } else {
                player.getInventory().addItem(istack);
            }
        }
        // Drops all the different drops (leaves)
        for (Location location : Drops.keySet()) {
            PluginAPI.getInstance().LogBlockBreak(player, location.getBlock());
            location.getBlock().setTypeIdAndData(0, (byte) 0, true);
            if (Drops.get(location) == null) {
            } else {
                if (!tree.autoCollect() && (player.getGameMode() != GameMode.CREATIVE || !Config.getInstance().creativeAutoCollect() || player.getInventory().firstEmpty() == -1)) {
                    // If auto-collect is false, and (player isn't in creative, or they don't have creative auto-collect, or their inventory is full)
                    location.getWorld().dropItemNaturally(location, Drops.get(location));
                } else {
                    player.getInventory().addItem(Drops.get(location));
                }
            }
        }
        // Drop vines
        for (Location location : VinesFound) {
            PluginAPI.getInstance().LogBlockBreak(player, location.getBlock());
            location.getBlock().setTypeIdAndData(0, (byte) 0, true);
            ItemStack istack = new MaterialData(106).toItemStack(1);
            if (!tree.autoCollect() && (player.getGameMode() != GameMode.CREATIVE || !Config.getInstance().creativeAutoCollect() || player.getInventory().firstEmpty() == -1)) {
                // If auto-collect is false, and (player isn't in creative, or they don't have creative auto-collect, or their inventory is full)
                location.getWorld().dropItemNaturally(location, istack);
            } else {
                player.getInventory().addItem(istack);
            }
        }
        // Only a tree with replant on is replanted, and for creative players only when creativeReplant is set.
        if(tree.replant() && (player.getGameMode() != GameMode.CREATIVE || Config.getInstance().creativeReplant())) {
            for (Location loc : Replant) {
                // The task runs on a later tick, after the trunk has been cleared to air.
                QwickTree.getInstance().getServer().getScheduler().scheduleSyncDelayedTask(QwickTree.getInstance(), new Replant(loc, tree.getBlockInfo().getSaplingID(), tree.getBlockInfo().getSaplingData()));
            }
        }
    }
    
    
    /**
     * See if this block is a normal-sized base block of this tree
     * 
     * @param Block block
     * @return boolean - If this location is the base block of this tree
     */
    @SuppressWarnings("deprecation")
    private boolean isBase(Location location) {
        Block block = location.getBlock();
        // The data must match exactly here, unlike the modulo 4 check in CheckNew.
        if (block.getTypeId() == tree.getBlockInfo().getLogID() && block.getData() == tree.getBlockInfo().getLogData()) {
            Block Underneath = block.getRelative(0, -1, 0);
            if (Underneath.getTypeId() == 2 || Underneath.getTypeId() == 3) { return true; }
        }
        return false;
    }
}
