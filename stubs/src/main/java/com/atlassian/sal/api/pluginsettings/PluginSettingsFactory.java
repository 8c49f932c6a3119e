// Stand-in for the host's PluginSettingsFactory.
package com.atlassian.sal.api.pluginsettings;

public interface PluginSettingsFactory {
}
