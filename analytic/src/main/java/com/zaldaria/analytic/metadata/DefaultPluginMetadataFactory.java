/*
 * Builds a new PluginMetadata on each create call from three live sources. The plugin's own
 * license gives the support entitlement number, and the plugin accessor gives the version of the
 * plugin whose key the license manager reports. The application properties give the host version.
 * Nothing is cached, so every call reflects the license as it is at that moment.
 */
package com.zaldaria.analytic.metadata;

import com.atlassian.plugin.PluginAccessor;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.util.Option;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DefaultPluginMetadataFactory implements PluginMetadataFactory {

    private final PluginAccessor pluginAccessor;
    private final PluginLicenseManager pluginLicenseManager;
    private final ApplicationProperties applicationProperties;

    @Autowired
    public DefaultPluginMetadataFactory(PluginAccessor pluginAccessor,
                                        @ComponentImport PluginLicenseManager pluginLicenseManager,
                                        ApplicationProperties applicationProperties) {
        this.pluginAccessor = pluginAccessor;
        this.pluginLicenseManager = pluginLicenseManager;
        this.applicationProperties = applicationProperties;
    }

    @Override
    public PluginMetadata create() {

        final String sen = getSupportEntitlementNumber();
        final String pluginVersion = pluginAccessor.getPlugin(pluginLicenseManager.getPluginKey()).getPluginInformation().getVersion();
        final String platformVersion = applicationProperties.getVersion();
        return new PluginMetadata(sen, pluginVersion, platformVersion);
    }

    private String getSupportEntitlementNumber() {
        final Option<PluginLicense> license = pluginLicenseManager.getLicense();
        // Both the license and its entitlement number are optional, and checking each one first
        // avoids calling get() on an undefined Option. For example, an installed license without
        // an entitlement number still yields "NO_SEN".
        if (license.isDefined() && license.get().getSupportEntitlementNumber().isDefined()) {
            return license.get().getSupportEntitlementNumber().get();
        } else {
            return "NO_SEN";
        }
    }
}
