package uk.co.daltemex.QwickTree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static uk.co.daltemex.QwickTree.StandIn.blocks;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Who may chop, and the settings that rule a chop. The oak's base is 0,65,0. */
class ChopRulesTest {
    @TempDir
    Path dir;

    @Test
    void chopNeedsThePlugInEnabledForAllAndForThePlayer() throws Exception {
        // The base Alex breaks is gone even when no chop follows, so each fill puts it back before
        // the next try; only the last break, with the plug-in enabled for all and for Alex, fells
        // the tree.
        String out = new StandIn(dir).chop("/qt disable Alex", "break Alex 0 65 0", "block 0 66 0",
                "fill 0 65 0 0 65 0 17", "/qt enable Alex", "/qt disable all", "break Alex 0 65 0", "block 0 66 0",
                "fill 0 65 0 0 65 0 17", "/qt enable all", "break Alex 0 65 0", "block 0 66 0");
        assertEquals(List.of("17:0", "17:0", "0:0"), blocks(out), out);
    }

    @Test
    void usePermsLetsOnlyHoldersOfTheUsePermissionChop() throws Exception {
        // Op joined with the op flag and holds the same axe; Alex, lacking the use permission,
        // leaves the tree standing.
        String out = new StandIn(dir).config("usePerms: false", "usePerms: true").chop("join Op op", "hold Op 271",
                "break Alex 0 65 0", "block 0 66 0", "fill 0 65 0 0 65 0 17", "break Op 0 65 0", "block 0 66 0");
        assertEquals(List.of("17:0", "0:0"), blocks(out), out);
    }

    @Test
    void noSaplingWhenTheTreeDoesNotReplant() throws Exception {
        // With replanting on, the base would read 6:0 here instead of air.
        String out = new StandIn(dir).config("replant: true", "replant: false").chop("break Alex 0 65 0", "block 0 65 0", "block 0 66 0");
        assertEquals(List.of("0:0", "0:0"), blocks(out), out);
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        String out = new StandIn(dir).chop("edit items: [258, 271, 275, 279, 286] => items: [258]", "/qt reload",
                "break Alex 0 65 0", "block 0 66 0");
        assertEquals(List.of("17:0"), blocks(out), out);
    }
}
