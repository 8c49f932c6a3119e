// Stand-in for the host's PluginSettingsFactory: declared as a component import only.
package com.atlassian.sal.api.pluginsettings;

public interface PluginSettingsFactory {
}
