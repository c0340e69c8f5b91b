package uk.co.daltemex.QwickTree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static uk.co.daltemex.QwickTree.StandIn.assertPrinted;
import static uk.co.daltemex.QwickTree.StandIn.count;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The /qt commands, from the console (which holds every permission) and from players. */
class CommandsTest {
    @TempDir
    Path dir;

    @Test
    void helpShowsOnlyTheCommandsTheSenderMayUse() throws Exception {
        // Bob holds only the info permission, so his help is the header and one line; the console
        // asks by the qwicktree alias with no subcommand and gets eight lines in all.
        String out = new StandIn(dir).run("join Bob", "perm Bob QwickTree.admin.info true", "as Bob /qt help", "/qwicktree");
        assertPrinted(out, "Bob: /qt info - Shows information and statistics about the plugin");
        assertEquals(2, count(out, "Bob: "), out);
        assertEquals(8, count(out, "CONSOLE: "), out);
        assertPrinted(out, "CONSOLE: /qwicktree bypass <player> [bypasses] [-add] - Allows the specified player to bypass house"
                + " detection a specified amount of times. If no amount of bypasses is specified, 1 is assumed. Use '-add' to add the"
                + " number of bypasses instead of replace.");
    }

    @Test
    void debuggerSendsStepCountsAfterAChopUntilThePlayerQuits() throws Exception {
        // The console, Op with a bad argument and Alex without the debug permission are each
        // refused; once permitted, toggle, off and on switch Alex's debugger, and his next chop
        // reports to him.
        String out = new StandIn(dir).chop("/qt debug", "join Op op", "as Op /qt debug maybe", "as Alex /qt debug on",
                "perm Alex QwickTree.admin.debug true", "as Alex /qt debug toggle", "as Alex /qt debug off", "as Alex /qt debug on",
                "break Alex 0 65 0", "quit Alex", "join Alex", "hold Alex 271", "fill 0 65 0 0 69 0 17", "break Alex 0 65 0");
        assertPrinted(out, "CONSOLE: Only in-game players can use the debugger.",
                "Op: Incorrect parameters. Use /qt debug [on|off|toggle]",
                "Alex: You do not have access to this command",
                "Alex: QwickTree Debugger is now enabled.", "Alex: QwickTree Debugger is now disabled.",
                "Alex: QwickTree Debugger is now enabled.", "Alex: ===== QwickTree Debugger Output ====");
        // Logs - 5 counts the base too; 6:0 - 4 are the saplings dropped from the leaves.
        for (String step : new String[] { "Alex: Logs - 5", "Alex: Leaves - 97", "Alex: 6:0 - 4" }) { assertPrinted(out, step); }
        // Quitting ends the debugger, so the second chop, after Alex rejoins with the trunk
        // refilled, brings no second output.
        assertEquals(1, out.lines().filter(line -> line.endsWith("Debugger Output ====")).count(), out);
    }

    @Test
    void enableAndDisableForSelfAllAndANamedPlayer() throws Exception {
        // Bob, without permissions, may toggle only himself, a bare enable or disable meaning
        // himself; from the console "self" is refused and the bare form acts on all players.
        String out = new StandIn(dir).run("join Bob", "join Alex op",
                "as Bob /qt disable self", "as Bob /qt disable", "as Bob /qt enable", "as Bob /qt enable self",
                "as Bob /qt disable all", "as Bob /qt enable Alex",
                "/qt disable self", "/qt disable", "/qt disable all", "/qt enable all", "/qt enable",
                "as Alex /qt disable bo", "as Alex /qt disable Bob", "as Alex /qt enable Bob", "/qt enable Steve", "/qt disable Stve");
        // Alex, an op, reaches the online Bob by the prefix "bo"; Steve, who never joined, and the
        // misspelt Stve are not found.
        assertPrinted(out, "Bob: QwickTree is now disabled for you.", "Bob: QwickTree is already disabled for you.",
                "Bob: QwickTree is now enabled for you.", "Bob: QwickTree is already enabled for you.",
                "Bob: You cannot toggle the plugin for all players.", "Bob: You cannot toggle the plugin for other players.",
                "CONSOLE: You must be an in-game player to toggle the plugin for yourself",
                "CONSOLE: Disabled QwickTree for all users.", "CONSOLE: QwickTree is already disabled for all users.",
                "CONSOLE: Enabled QwickTree for all users.", "CONSOLE: QwickTree is already enabled for all users.",
                "Alex: QwickTree is now disabled for Bob.", "Alex: QwickTree is already disabled for Bob.",
                "Alex: QwickTree is now enabled for Bob.", "CONSOLE: Player not found. If the player is offline, use their full username.",
                "CONSOLE: Player not found. If the player is offline, use their full username.");
    }

    @Test
    void selfToggleIsRefusedWhenTheConfigDoesNotAllowIt() throws Exception {
        String out = new StandIn(dir).config("allowSelfToggle: true", "allowSelfToggle: false").run("join Bob", "as Bob /qt disable");
        assertPrinted(out, "Bob: You cannot toggle the plugin for yourself.");
    }

    @Test
    void listPagesTheDisabledPlayersSevenAPage() throws Exception {
        // P1 to P7 join and quit, so they are known but offline, while P8 stays online; the list
        // is empty at first, and after all eight are disabled page 1 holds P1 to P7 and page 2
        // only P8.
        String out = new StandIn(dir).run("join P1", "join P2", "join P3", "join P4", "join P5", "join P6", "join P7",
                "quit P1", "quit P2", "quit P3", "quit P4", "quit P5", "quit P6", "quit P7", "join P8", "/qt list",
                "/qt disable P1", "/qt disable P2", "/qt disable P3", "/qt disable P4", "/qt disable P5",
                "/qt disable P6", "/qt disable P7", "/qt disable P8", "/qt list", "/qt list 2", "/qt list 3", "/qt list two");
        // The footer naming more pages is printed on the last page too; page 3 is out of range and
        // "two" is not a number.
        assertPrinted(out, "CONSOLE: QwickTree is not disabled for any player.",
                "CONSOLE: Viewing disabled list for QwickTree (Page 1/2)", "CONSOLE:  [OFFLINE] P1", "CONSOLE:  [OFFLINE] P7",
                "CONSOLE: /qt list [page] to see more pages.", "CONSOLE: Viewing disabled list for QwickTree (Page 2/2)",
                "CONSOLE:  [ONLINE] P8", "CONSOLE: /qt list [page] to see more pages.",
                "CONSOLE: That page doesn't exist. Try /qt list [page]", "CONSOLE: Page format incorrect. Try /qt list 1");
        // Eight entries over both pages, so no player is listed twice or left out.
        assertEquals(8, out.lines().filter(line -> line.contains("LINE] P")).count(), out);
    }

    @Test
    void clearEmptiesTheDisabledList() throws Exception {
        // Bob lacks the clear permission, so only the console's clear empties the list.
        String out = new StandIn(dir).run("join Bob", "/qt disable Bob", "as Bob /qt clear", "/qt clear", "/qt list");
        assertPrinted(out, "Bob: You do not have access to this command.", "CONSOLE: All players removed from disabled list.",
                "CONSOLE: QwickTree is not disabled for any player.");
    }

    @Test
    void infoShowsVersionAndDisabledCount() throws Exception {
        // With Bob the only player and disabled, the count reads 1/1; both tree counts are 0
        // before any chop.
        String out = new StandIn(dir).run("join Bob", "/qt disable Bob", "as Bob /qt info", "/qt info");
        assertPrinted(out, "Bob: You do not have access to this command.", "CONSOLE: QwickTree Information",
                "CONSOLE: Current Version - 1.0", "CONSOLE: Latest Version - N/A", "CONSOLE: Disabled for - 1/1",
                "CONSOLE:   Oak - 0", "CONSOLE:   Jungle - 0");
    }

    @Test
    void bypassSetsOrAddsBypassesForAnOnlinePlayerNeverBelowZero() throws Exception {
        // With no number, the bypasses are set to 1; the prefix "al" adds 2 to make 3; adding -9
        // stops at 0 instead of -6; "x" is not a number; Steve is not online.
        String out = new StandIn(dir).run("join Alex", "as Alex /qt bypass Alex", "/qt bypass Alex", "/qt bypass al 2 -add",
                "/qt bypass Alex -9 -add", "/qt bypass Alex x", "/qt bypass Steve");
        assertPrinted(out, "Alex: You do not have access to this command.", "CONSOLE: Set 1 bypass(es) to Alex.",
                "CONSOLE: 2 bypass(es) added. Alex now has 3 bypass(es).", "CONSOLE: -9 bypass(es) added. Alex now has 0 bypass(es).",
                "CONSOLE: Incorrect parameters. Try /qt bypass <player> [bypasses] [-add]",
                "CONSOLE: Player not found. This command can only be used for online players.");
        // No ERROR line, so each bad input gets a message and not a logged failure.
        assertFalse(out.contains("ERROR"), out);
    }
}
