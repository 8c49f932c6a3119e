/*
 * Checks that PluginMetadataProvider caches the metadata that DefaultPluginMetadataFactory builds,
 * rebuilds it when the licence event registry fires a PluginLicenseChangeEvent, and then tells its
 * registered listeners. It also checks that destroy stops this. setUp installs the plug-in and
 * calls afterPropertiesSet by hand before any test reads the metadata.
 */
package com.zaldaria.analytic.metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.atlassian.plugin.Plugin;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.upm.api.license.PluginLicenseEventRegistry;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.event.PluginLicenseChangeEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PluginMetadataProviderTest {
    /**
     * JUnit creates a new test instance per test, so each test starts with a fresh accessor and
     * registry.
     */
    private final PluginAccessor pluginAccessor = new PluginAccessor();
    private final PluginLicenseEventRegistry registry = new PluginLicenseEventRegistry();
    private PluginMetadataProvider provider;

    @BeforeEach
    void setUp() {
        pluginAccessor.install(new Plugin("plugin", "1.0"), true);
        provider = new PluginMetadataProvider(new DefaultPluginMetadataFactory(pluginAccessor,
                new PluginLicenseManager("plugin"), new ApplicationProperties("jira", "9.12.0")), registry);
        provider.afterPropertiesSet();
    }

    @Test
    void metadataIsCachedUntilALicenceChangeRebuildsIt() {
        // The licence manager is built from the plug-in key alone, and the metadata reports NO_SEN
        // as its support entitlement number.
        assertEquals("1.0 NO_SEN", provider.get().getVersion() + " " + provider.get().getSupportEntitlementNumber());
        // Installing a newer version does not touch the cache, so get still returns the version
        // read at setUp.
        pluginAccessor.install(new Plugin("plugin", "1.1"), true);
        assertEquals("1.0", provider.get().getVersion());
        // A licence change rebuilds the metadata from the accessor, which now reports the newer
        // version.
        registry.fire(new PluginLicenseChangeEvent(null));
        assertEquals("1.1", provider.get().getVersion());
    }

    @Test
    void aThrowingListenerDoesNotStopTheOthersAndDestroyStopsAll() {
        List<String> told = new ArrayList<>();
        // Registered first and always throws, yet the listener after it must still be told.
        provider.register(() -> {
            throw new IllegalStateException("broken listener");
        });
        provider.register(() -> told.add(provider.get().getVersion()));
        registry.fire(new PluginLicenseChangeEvent(null));
        // The second listener ran after the rebuild and read the version the accessor still holds.
        assertEquals(Collections.singletonList("1.0"), told);

        // After destroy, another licence event reaches no listener, so told keeps its single
        // entry.
        provider.destroy();
        registry.fire(new PluginLicenseChangeEvent(null));
        assertEquals(1, told.size());
    }
}
