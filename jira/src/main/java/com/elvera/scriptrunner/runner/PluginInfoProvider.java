package com.elvera.scriptrunner.runner;

import com.atlassian.upm.api.license.PluginLicenseManager;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The plug-in's key, as the host's plug-in licence manager reports it.
 */
@Named
public class PluginInfoProvider {
    private final PluginLicenseManager pluginLicenseManager;

    @Inject
    public PluginInfoProvider(PluginLicenseManager pluginLicenseManager) {
        this.pluginLicenseManager = pluginLicenseManager;
    }

    public String getPluginKey() {
        return pluginLicenseManager.getPluginKey();
    }
}
