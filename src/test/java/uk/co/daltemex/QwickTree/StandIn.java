package uk.co.daltemex.QwickTree;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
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

    /**
     * Runs the lines, then stop. A line "edit <old> => <new>" is the test's own: once the server has
     * taken the lines before it, config.yml is edited so.
     */
    String run(String... lines) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-jar",
                new File("stubs/target/standin.jar").getAbsolutePath(), new File("target/classes").getAbsolutePath())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        StringBuilder printed = new StringBuilder();
        try (Writer in = new OutputStreamWriter(server.getOutputStream())) {
            for (String line : lines) {
                if (line.startsWith("edit ")) {
                    in.write("/sync\n");
                    in.flush();
                    for (String got = out.readLine(); !got.equals("CONSOLE: Unknown command."); got = out.readLine()) { printed.append(got).append('\n'); }
                    config(line.substring(5).split(" => "));
                } else {
                    in.write(line + "\n");
                }
            }
            in.write("stop\n");
        }
        for (String got = out.readLine(); got != null; got = out.readLine()) { printed.append(got).append('\n'); }
        server.waitFor();
        return printed.toString();
    }

    /** The id:data lines that "block" printed, in order. */
    static List<String> blocks(String printed) {
        return printed.lines().filter(line -> line.matches("\\d+:\\d+")).toList();
    }

    /** Runs an oak and Alex, a player holding a wooden axe, before the lines. */
    String chop(String... lines) throws Exception {
        return run(Stream.concat(Stream.of(OAK), Stream.concat(Stream.of("join Alex", "hold Alex 271"), Stream.of(lines))).toArray(String[]::new));
    }

    /** How many printed lines start with the prefix. */
    static long count(String printed, String prefix) {
        return printed.lines().filter(line -> line.startsWith(prefix)).count();
    }

    /** Fails unless each of the lines was printed whole, in this order. */
    static void assertPrinted(String printed, String... lines) {
        int from = 0;
        for (String line : lines) {
            from = ("\n" + printed).indexOf("\n" + line + "\n", from);
            assertTrue(from >= 0, "\"" + line + "\" not printed in order:\n" + printed);
            from += line.length();
        }
    }

    /** Writes config.yml (the default, until there is one) with each old text replaced by the new one after it. */
    StandIn config(String... replacements) throws Exception {
        Path file = dir.resolve("plugins/QwickTree/config.yml");
        String config = Files.readString(Files.exists(file) ? file : Path.of("target/classes/config.yml"));
        for (int i = 0; i < replacements.length; i += 2) { config = config.replace(replacements[i], replacements[i + 1]); }
        Files.createDirectories(file.getParent());
        Files.writeString(file, config);
        return this;
    }
}
