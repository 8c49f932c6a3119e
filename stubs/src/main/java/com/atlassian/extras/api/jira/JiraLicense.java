// Stand-in for the host's JiraLicense.
package com.atlassian.extras.api.jira;

import com.atlassian.extras.api.LicenseType;

public interface JiraLicense {
    LicenseType getLicenseType();
}
