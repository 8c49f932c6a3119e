// Stand-in for the host's PluginAccessor.
package com.atlassian.plugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The host's installed plug-ins by key, and which of them are enabled.
 */
public class PluginAccessor {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Set<String> enabled = new HashSet<>();

    public void install(Plugin plugin, boolean enable) {
        plugins.put(plugin.getKey(), plugin);
        if (enable) {
            enabled.add(plugin.getKey());
        } else {
            enabled.remove(plugin.getKey());
        }
    }

    public Plugin getPlugin(String key) {
        return plugins.get(key);
    }

    public boolean isPluginEnabled(String key) {
        return enabled.contains(key);
    }
}
