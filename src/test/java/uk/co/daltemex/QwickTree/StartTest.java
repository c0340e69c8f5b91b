/*
 * Checks what a fresh start leaves in the folder, and that the disabled list is kept between two
 * server runs in the same folder.
 */
package uk.co.daltemex.QwickTree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void startWritesConfigAndAnswersHelpToAPlayerWithoutPermissions() throws Exception {
        String out = new StandIn(dir).run("join Bob", "as Bob /qt");
        assertTrue(Files.exists(dir.resolve("plugins/QwickTree/config.yml")));
        assertEquals(1, StandIn.count(out, "Bob: "), out);
        assertTrue(out.contains("Bob: Showing all commands you have permission to use."), out);
    }

    @Test
    void disabledListOutlivesARestart() throws Exception {
        StandIn server = new StandIn(dir);
        // Steve joins and quits so he is known offline; the second run, a new server in the same
        // folder, must still list him and enable him.
        server.run("join Steve", "quit Steve", "/qt disable Steve");
        StandIn.assertPrinted(server.run("/qt list", "/qt enable Steve"), "CONSOLE:  [OFFLINE] Steve", "CONSOLE: QwickTree is now enabled for Steve.");
    }
}
