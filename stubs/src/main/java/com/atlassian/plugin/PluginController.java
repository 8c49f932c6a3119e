// Stand-in for the host's PluginController: declared as a component import only.
package com.atlassian.plugin;

public interface PluginController {
}
