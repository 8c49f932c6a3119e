// Stand-in for the host's Plugin.
package com.atlassian.plugin;

/**
 * In the library, Plugin is an interface; this stub is a class.
 */
public class Plugin {
    private final String key;
    private final PluginInformation pluginInformation;

    public Plugin(String key, String version) {
        this.key = key;
        this.pluginInformation = new PluginInformation(version);
    }

    public String getKey() {
        return key;
    }

    public PluginInformation getPluginInformation() {
        return pluginInformation;
    }
}
