/*
 * Chooses between the production and development keys of an injected AnalyticKey by reading the
 * host product license for the platform id. getKey asks isProduction, which fetches the license
 * type name through getLicenseTypeName and picks the development key only when that name is one of
 * four listed non-production types. A missing license view stops resolution with
 * WriteKeyResolutionException instead of falling back to either key.
 */
package com.zaldaria.analytic.dispatcher.key;

import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.license.SingleProductLicenseDetailsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LicenseTypeKeyProvider implements AnalyticKeyProvider {
    /**
     * Names are matched case-insensitively, so "Evaluation" selects the development key; any other
     * type name, including null, counts as production because equalsIgnoreCase(null) is false.
     */
    private static final List<String> NON_PRODUCTION_TYPES = new ArrayList<>(Arrays.asList(
            "TESTING", "DEVELOPER", "EVALUATION", "DEMONSTRATION"));
    private final LicenseHandler licenseHandler;
    private final AnalyticKey analyticKey;
    private final ApplicationProperties applicationProperties;

    @Autowired
    public LicenseTypeKeyProvider(
            @ComponentImport LicenseHandler licenseHandler,
            @ComponentImport ApplicationProperties applicationProperties,
            AnalyticKey analyticKey) {
        this.licenseHandler = licenseHandler;
        this.applicationProperties = applicationProperties;
        this.analyticKey = analyticKey;
    }

    @Override
    public String getKey() throws WriteKeyResolutionException {
        return isProduction() ? analyticKey.getProductionKey() : analyticKey.getDevelopmentKey();
    }

    private boolean isProduction() throws WriteKeyResolutionException {
        String licenseTypeName = getLicenseTypeName();
        return NON_PRODUCTION_TYPES.stream().noneMatch(key -> key.equalsIgnoreCase(licenseTypeName));
    }

    private String getLicenseTypeName() throws WriteKeyResolutionException {
        SingleProductLicenseDetailsView licenseDetailsView = licenseHandler.getProductLicenseDetails(
                applicationProperties.getPlatformId());
        // Without license details no type is known, so the caller gets a checked exception instead
        // of a key.
        if (licenseDetailsView == null) {
            throw new WriteKeyResolutionException();
        }
        return licenseDetailsView.getLicenseTypeName();
    }
}
