/*
 * Each test fells the oak that StandIn.chop builds, or a jungle tree of its own, and checks the
 * blocks left, the drops listed by "drops", the inventory and tool wear shown by "inv", and the
 * counts in "/qt info". Config changes are text replacements in config.yml made before a run
 * starts. A StandIn reused across runs keeps its earlier edits, so each later config call replaces
 * text already changed.
 */
package uk.co.daltemex.QwickTree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static uk.co.daltemex.QwickTree.StandIn.assertPrinted;
import static uk.co.daltemex.QwickTree.StandIn.blocks;
import static uk.co.daltemex.QwickTree.StandIn.count;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Felling a tree and what comes of it. The oak's base is 0,65,0, with 4 logs and 97 leaves above. */
class ChopTest {
    @TempDir
    Path dir;

    @Test
    void fellingAnOakDropsItsLogsClearsItsLeavesAndVinesAndReplantsIt() throws Exception {
        // The vines (106) at 1,66,0 and 1,67,0 sit beside the trunk; the base must become an oak
        // sapling (6:0), while the top log, a leaf corner and a vine end up as air.
        String out = new StandIn(dir).chop("fill 1 66 0 1 67 0 106", "break Alex 0 65 0", "drops",
                "block 0 65 0", "block 0 69 0", "block 2 70 2", "block 1 66 0", "inv Alex", "/qt info");
        assertEquals(List.of("6:0", "0:0", "0:0", "0:0"), blocks(out), out);
        // The prefix matches the five logs at y 65 to 69, the broken base included.
        assertEquals(5, count(out, "drop 17:0 x1 at world 0,6"), out);
        assertEquals(2, count(out, "drop 106:0 x1 "), out);
        // 5% of 97 leaves, rounded down.
        assertEquals(4, count(out, "drop 6:0 x1 "), out);
        // The durability shown is the damage the axe has taken, here 4, as many as the logs above
        // the base.
        assertPrinted(out, "hand 271 durability 4", "CONSOLE:   Oak - 1");
    }

    @Test
    void aJungleTrunkOfFourReplantsAllFourBases() throws Exception {
        // A 2x2 trunk of logs with data 3 from y 65 to 70 on grass, under leaves of the same data;
        // breaking one corner must plant a 6:3 sapling on each of the four bases.
        String out = new StandIn(dir).run("fill 0 64 0 1 64 1 2", "fill -2 69 -2 3 72 3 18 3", "fill 0 65 0 1 70 1 17 3",
                "join Alex", "hold Alex 271", "break Alex 0 65 0", "block 0 65 0", "block 1 65 0", "block 0 65 1", "block 1 65 1", "block 1 70 1");
        assertEquals(List.of("6:3", "6:3", "6:3", "6:3", "0:0"), blocks(out), out);
    }

    @Test
    void autoCollectPutsTheDropsInTheInventory() throws Exception {
        // The text after each autoCollect, with its indent, picks only the line followed by
        // maxDrop, since String.replace changes every match and the creative section has its own
        // autoCollect.
        String out = new StandIn(dir).config("autoCollect: false\n    maxDrop", "autoCollect: true\n    maxDrop")
                .chop("break Alex 0 65 0", "inv Alex", "drops");
        // Logs and saplings, four of each, go to the inventory; only the base Alex broke by hand
        // still drops where it stood.
        assertPrinted(out, "slot 17:0 x4", "slot 6:0 x4", "drop 17:0 x1 at world 0,65,0");
        assertFalse(out.contains("drop 6:0"), out);
    }

    @Test
    void aDropsTableOfMinusOneDropsNothing() throws Exception {
        String out = new StandIn(dir).config("'6,5'", "'-1'").chop("break Alex 0 65 0", "drops", "block 0 66 0");
        assertFalse(out.contains("drop 6:0"), out);
        assertEquals(List.of("0:0"), blocks(out), out);
    }

    @Test
    void toolWearFollowsTheDamageRuleAndAToolThatWouldBreakStopsTheChop() throws Exception {
        // The value sets the damage amount: norm ignores it and gives 4, fixed gives the value
        // alone, 3, and multiple gives 4 x 3 = 12.
        StandIn server = new StandIn(dir).config("value: 1", "value: 3");
        assertPrinted(server.chop("break Alex 0 65 0", "inv Alex"), "hand 271 durability 4");
        server.config("damage: norm", "damage: fixed");
        assertPrinted(server.chop("break Alex 0 65 0", "inv Alex"), "hand 271 durability 3");
        server.config("damage: fixed", "damage: multiple");
        assertPrinted(server.chop("break Alex 0 65 0", "inv Alex"), "hand 271 durability 12");
        // A wooden axe lasts 59: 50 + 12 would break it, and the tree is not counted as felled.
        String out = server.chop("hold Alex 271 50", "break Alex 0 65 0", "inv Alex", "block 0 66 0", "/qt info");
        assertPrinted(out, "hand 271 durability 50", "17:0", "CONSOLE:   Oak - 0");
    }

    @Test
    void onlyListedItemsChopUnlessZeroIsListed() throws Exception {
        StandIn server = new StandIn(dir);
        // Alex holds id 1, which is not in the items list, so the tree stands; with 0 listed the
        // same item fells it.
        assertEquals(List.of("17:0"), blocks(server.chop("hold Alex 1", "break Alex 0 65 0", "block 0 66 0")));
        server.config("items: [258, 271, 275, 279, 286]", "items: [0]");
        assertEquals(List.of("0:0"), blocks(server.chop("hold Alex 1", "break Alex 0 65 0", "block 0 66 0")));
    }

    @Test
    void noChopOfADisabledTreeKindOrATreeOverItsMaxDrop() throws Exception {
        // With the oak kind disabled the tree stands; once enabled again, a maxDrop of 2 is too
        // low for this tree, so it stands again.
        StandIn server = new StandIn(dir).config("enabled: true", "enabled: false");
        assertEquals(List.of("17:0"), blocks(server.chop("break Alex 0 65 0", "block 0 66 0")));
        server.config("enabled: false", "enabled: true", "maxDrop: 100", "maxDrop: 2");
        assertEquals(List.of("17:0"), blocks(server.chop("break Alex 0 65 0", "block 0 66 0")));
    }

    /** The house block, two logs up, is met from three logs; one bypass lets the chop through. */
    @Test
    void aHouseBlockStopsTheChopAndAlertsUnlessABypassIsLeft() throws Exception {
        // The block of id 5 at 1,68,0 sits beside the trunk; after the stopped chop the base is
        // refilled, and adding 0 bypasses reports 0, so the one bypass was spent.
        String out = new StandIn(dir).chop("join Op op", "join Bob", "fill 1 68 0 1 68 0 5", "break Alex 0 65 0", "block 0 66 0",
                "/qt bypass Alex 1", "fill 0 65 0 0 65 0 17", "break Alex 0 65 0", "block 0 66 0", "/qt bypass Alex 0 -add");
        String alert = "Alex tried to fell a tree next to a house at world (1, 68, 0)";
        assertPrinted(out, "[QwickTree] WARNING: " + alert, "Op: " + alert, "17:0", "0:0", "CONSOLE: 0 bypass(es) added. Alex now has 0 bypass(es).");
        // Op gets the alert once, not once for each log that meets the house block.
        assertEquals(1, out.lines().filter(("Op: " + alert)::equals).count(), out);
        // Bob, joined without the op flag, gets no line at all.
        assertFalse(out.contains("Bob: "), out);
    }

    @Test
    void creativeOptionsRuleDamageCollectingAndReplanting() throws Exception {
        // In creative mode, by default, the axe takes no damage, the logs drop in the world
        // instead of the inventory, and the base is left as air.
        StandIn server = new StandIn(dir);
        String out = server.chop("mode Alex creative", "break Alex 0 65 0", "inv Alex", "drops", "block 0 65 0");
        assertPrinted(out, "hand 271 durability 0", "drop 17:0 x1 at world 0,66,0", "0:0");
        assertFalse(out.contains("slot "), out);
        // The two-space indent picks the creative section's keys; with all three flipped the axe
        // takes 4 damage, the logs are collected, a sapling is planted, and not even the base
        // drops.
        server.config("autoCollect: false\n  replant: false\n  noDamage: true", "autoCollect: true\n  replant: true\n  noDamage: false");
        out = server.chop("mode Alex creative", "break Alex 0 65 0", "inv Alex", "drops", "block 0 65 0");
        assertPrinted(out, "hand 271 durability 4", "slot 17:0 x4", "6:0");
        assertFalse(out.contains("drop "), out);
    }
}
