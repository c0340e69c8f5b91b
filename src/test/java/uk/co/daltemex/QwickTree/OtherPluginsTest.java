package uk.co.daltemex.QwickTree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static uk.co.daltemex.QwickTree.StandIn.blocks;
import static uk.co.daltemex.QwickTree.StandIn.count;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The WorldGuard and CoreProtect hooks, with the stand-ins of both loaded. */
class OtherPluginsTest {
    @TempDir
    Path dir;

    @Test
    void noChopInARegionThePlayerIsNotAMemberOf() throws Exception {
        // Alex is not a member of home, which holds the whole oak: his break still clears the
        // base, but the log above stays; home redefined by the same name away from the tree lets
        // the next break fell it.
        String out = new StandIn(dir).chop("region home -5 60 -5 5 80 5 Bob", "break Alex 0 65 0", "block 0 65 0", "block 0 66 0",
                "region home 9 60 9 9 60 9", "fill 0 65 0 0 65 0 17", "break Alex 0 65 0", "block 0 66 0");
        assertEquals(List.of("0:0", "17:0", "0:0"), blocks(out), out);
    }

    @Test
    void everyBlockTheChopClearsIsLoggedToCoreProtect() throws Exception {
        // The base Alex broke himself is not among the logged removals.
        String out = new StandIn(dir).chop("break Alex 0 65 0");
        // 4 logs above the base and 97 leaves.
        assertEquals(101, count(out, "[CoreProtect] Alex removed "), out);
        assertTrue(out.contains("[CoreProtect] Alex removed 17:0 at world 0,69,0"), out);
        assertTrue(out.contains("[CoreProtect] Alex removed 18:0 at world 2,70,2"), out);
    }
}
