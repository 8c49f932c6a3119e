/*
 * Checks how LicenseTypeKeyProvider chooses between an AnalyticKey's production and development
 * keys from the licence type that LicenseHandler reports for the platform id.
 */
package com.zaldaria.analytic.dispatcher.key;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.license.SingleProductLicenseDetailsView;

import org.junit.jupiter.api.Test;

class LicenseTypeKeyProviderTest {

    /**
     * Registers the details under the same platform id given to ApplicationProperties, so the
     * provider looks them up there. The details may be null.
     */
    static String keyFor(SingleProductLicenseDetailsView details) throws WriteKeyResolutionException {
        LicenseHandler licenseHandler = new LicenseHandler();
        licenseHandler.setProductLicenseDetails("jira", details);
        return new LicenseTypeKeyProvider(licenseHandler, new ApplicationProperties("jira", "9.12.0"), new AnalyticKey() {
            public String getProductionKey() {
                return "production";
            }

            public String getDevelopmentKey() {
                return "development";
            }
        }).getKey();
    }

    @Test
    void nonProductionLicenceTypesSelectTheDevelopmentKey() throws Exception {
        // evaluation selects the development key, while COMMERCIAL and a null type name both fall
        // to the production key.
        assertEquals("development", keyFor(new SingleProductLicenseDetailsView("evaluation")));
        assertEquals("production", keyFor(new SingleProductLicenseDetailsView("COMMERCIAL")));
        assertEquals("production", keyFor(new SingleProductLicenseDetailsView(null)));
    }

    @Test
    void missingLicenceDetailsFailTheResolution() {
        // With null details registered, getKey throws WriteKeyResolutionException instead of
        // choosing either key.
        assertThrows(WriteKeyResolutionException.class, () -> keyFor(null));
    }
}
