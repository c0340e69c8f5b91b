// Stand-in for the Bukkit API's PluginDescriptionFile: the name, version, main class and commands
// of a plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
    private final Map<?, ?> yaml;

    public PluginDescriptionFile(Map<?, ?> yaml) { this.yaml = yaml; }

    public PluginDescriptionFile(String name, String version) { this(Map.of("name", name, "version", version)); }

    public String getName() { return String.valueOf(yaml.get("name")); }
    public String getVersion() { return String.valueOf(yaml.get("version")); }
    public String getMain() { return String.valueOf(yaml.get("main")); }
    public Map<?, ?> getCommands() { return yaml.get("commands") instanceof Map<?, ?> commands ? commands : Map.of(); }
}
