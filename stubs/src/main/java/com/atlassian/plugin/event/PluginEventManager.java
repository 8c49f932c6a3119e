// Stand-in for the host's PluginEventManager.
package com.atlassian.plugin.event;

public interface PluginEventManager {
}
