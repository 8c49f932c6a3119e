// Stand-in for the host's PluginLicense.
package com.atlassian.upm.api.license.entity;

import com.atlassian.upm.api.util.Option;

public interface PluginLicense {
    boolean isValid();

    Option<LicenseError> getError();

    Option<String> getSupportEntitlementNumber();
}
