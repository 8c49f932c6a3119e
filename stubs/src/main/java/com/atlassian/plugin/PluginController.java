// Stand-in for the host's PluginController.
package com.atlassian.plugin;

public interface PluginController {
}
