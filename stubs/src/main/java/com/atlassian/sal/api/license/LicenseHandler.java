// Stand-in for the host's LicenseHandler.
package com.atlassian.sal.api.license;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's product licences by platform id.
 */
public class LicenseHandler {
    private final Map<String, SingleProductLicenseDetailsView> licenses = new HashMap<>();

    public void setProductLicenseDetails(String productKey, SingleProductLicenseDetailsView details) {
        licenses.put(productKey, details);
    }

    public SingleProductLicenseDetailsView getProductLicenseDetails(String productKey) {
        return licenses.get(productKey);
    }
}
