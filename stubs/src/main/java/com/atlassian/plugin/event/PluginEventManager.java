// Stand-in for the host's PluginEventManager: declared as a component import only.
package com.atlassian.plugin.event;

public interface PluginEventManager {
}
