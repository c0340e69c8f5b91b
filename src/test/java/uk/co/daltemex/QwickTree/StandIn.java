package uk.co.daltemex.QwickTree;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Starts the stand-in server with the plug-in as README.md does, in a folder of its own, feeds it
 * lines and gives back what it printed.
 */
class StandIn {
    /** An oak on grass: trunk 0,65,0 to 0,69,0, a 5x4x5 box of leaves from y 67 up. */
    static final String[] OAK = { "fill 0 64 0 0 64 0 2", "fill -2 67 -2 2 70 2 18", "fill 0 65 0 0 69 0 17" };

    final Path dir;

    StandIn(Path dir) { this.dir = dir; }

    String run(String... lines) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
                new File("stubs/target/standin.jar").getAbsolutePath(), new File("target/classes").getAbsolutePath())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        try (Writer in = new OutputStreamWriter(server.getOutputStream())) {
            in.write(String.join("\n", lines) + "\nstop\n");
        }
        String out = new String(server.getInputStream().readAllBytes());
        server.waitFor();
        return out;
    }

    /** Runs an oak and Alex, a player holding a wooden axe, before the lines. */
    String chop(String... lines) throws Exception {
        return run(Stream.concat(Stream.of(OAK), Stream.concat(Stream.of("join Alex", "hold Alex 271"), Stream.of(lines))).toArray(String[]::new));
    }

    /** Writes the default config.yml with each old text in turn replaced by the new one after it. */
    StandIn config(String... replacements) throws Exception {
        String config = Files.readString(Path.of("target/classes/config.yml"));
        for (int i = 0; i < replacements.length; i += 2) { config = config.replace(replacements[i], replacements[i + 1]); }
        Files.createDirectories(dir.resolve("plugins/QwickTree"));
        Files.writeString(dir.resolve("plugins/QwickTree/config.yml"), config);
        return this;
    }
}
