// Stand-in for the host's SingleProductLicenseDetailsView.
package com.atlassian.sal.api.license;

/**
 * Only the type name here; SAL's view is an interface.
 */
public class SingleProductLicenseDetailsView {
    private final String licenseTypeName;

    public SingleProductLicenseDetailsView(String licenseTypeName) {
        this.licenseTypeName = licenseTypeName;
    }

    public String getLicenseTypeName() {
        return licenseTypeName;
    }
}
