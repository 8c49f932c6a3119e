// Stand-in for the host's PluginLicenseManager.
package com.atlassian.upm.api.license;

import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.util.Option;

/**
 * Knows no licence: every plug-in is unlicensed here.
 */
public class PluginLicenseManager {
    private final String pluginKey;

    public PluginLicenseManager(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public Option<PluginLicense> getLicense() {
        return Option.none(PluginLicense.class);
    }
}
