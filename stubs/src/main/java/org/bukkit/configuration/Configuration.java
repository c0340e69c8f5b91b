// Stand-in for the Bukkit API's Configuration: a YAML file read with SnakeYAML, its values reached
// by dotted paths into nested sections.
package org.bukkit.configuration;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
    private Object root;

    /** A missing file gives an empty configuration. */
    public Configuration(File file) {
        if (!file.exists()) { return; }
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            root = new Yaml().load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    private List<?> getList(String path) { return get(path) instanceof List<?> list ? list : List.of(); }

    public boolean getBoolean(String path) { return get(path) instanceof Boolean value && value; }
    public int getInt(String path) { return get(path) instanceof Number value ? value.intValue() : 0; }
    public String getString(String path) { return Objects.toString(get(path), null); }

    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        // Every entry goes through toString here, while Bukkit keeps only strings and primitive
        // wrappers and skips nested lists or sections.
        for (Object value : getList(path)) { strings.add(value.toString()); }
        return strings;
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> integers = new ArrayList<>();
        for (Object value : getList(path)) {
            // Unlike Bukkit, which turns a numeric string such as "5" into an integer, this stub
            // skips any entry that is not a Number.
            if (value instanceof Number number) { integers.add(number.intValue()); }
        }
        return integers;
    }
}
