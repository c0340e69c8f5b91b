// Stand-in for the Bukkit API's PluginManager: the plug-ins by name, the permissions by name, and
// the event handlers, called by priority with MONITOR last.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

public class PluginManager {
    private record Handler(Listener listener, Method method, EventHandler info) {}

    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<String, Permission> permissions = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void addPlugin(Plugin plugin) { plugins.put(plugin.getDescription().getName(), plugin); }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public Permission getPermission(String name) { return permissions.get(name.toLowerCase()); }
    /**
     * A name already added is replaced here, whereas Bukkit throws for a permission that is
     * already defined.
     */
    public void addPermission(Permission permission) { permissions.put(permission.getName().toLowerCase(), permission); }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are seen and the plugin argument goes unused; Bukkit also finds
        // non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info != null && method.getParameterCount() == 1) { handlers.add(new Handler(listener, method, info)); }
        }
        handlers.sort(Comparator.comparing((Handler handler) -> handler.info().priority()));
    }

    /** Skips the handlers that ignore cancelled events once the event is cancelled. */
    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Handler handler : handlers) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) { continue; }
            if (handler.info().ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) { continue; }
            // A handler's exception leaves callEvent and skips later handlers; Bukkit logs it and
            // goes on.
            handler.method().invoke(handler.listener(), event);
        }
    }
}
