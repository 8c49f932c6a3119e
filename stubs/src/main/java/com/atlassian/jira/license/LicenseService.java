// Stand-in for the host's LicenseService.
package com.atlassian.jira.license;

import com.atlassian.extras.api.jira.JiraLicense;

/**
 * The host's own licence.
 */
public class LicenseService {
    private volatile JiraLicense license;

    public LicenseService(JiraLicense license) {
        this.license = license;
    }

    public JiraLicense get() {
        return license;
    }

    public void set(JiraLicense license) {
        this.license = license;
    }
}
