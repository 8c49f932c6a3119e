/*
 * Immutable snapshot of the support entitlement number, plugin version and host version; only code
 * in this package can construct it.
 */
package com.zaldaria.analytic.metadata;

public class PluginMetadata {
    private final String pluginVersion;
    private final String platformVersion;
    private final String supportEntitlementNumber;

    /**
     * The argument order differs from the field order: the entitlement number comes first.
     */
    PluginMetadata(String supportEntitlementNumber, String pluginVersion, String platformVersion) {
        this.pluginVersion = pluginVersion;
        this.platformVersion = platformVersion;
        this.supportEntitlementNumber = supportEntitlementNumber;
    }

    public String getSupportEntitlementNumber() {
        return supportEntitlementNumber;
    }

    public String getVersion() {
        return pluginVersion;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }
}
