// Stand-in for the host's PluginLicenseExpiredEvent.
package com.atlassian.upm.api.license.event;

import com.atlassian.upm.api.license.entity.PluginLicense;

public class PluginLicenseExpiredEvent {
    private final PluginLicense license;

    public PluginLicenseExpiredEvent(PluginLicense license) {
        this.license = license;
    }

    public PluginLicense getLicense() {
        return license;
    }
}
