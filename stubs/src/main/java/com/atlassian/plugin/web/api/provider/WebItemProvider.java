// Stand-in for the host's WebItemProvider.
package com.atlassian.plugin.web.api.provider;

import com.atlassian.plugin.web.api.descriptors.WebItemProviderModuleDescriptor;

/**
 * This stub declares no getItems method, unlike the plugin framework's WebItemProvider.
 */
public interface WebItemProvider {
    default void init(WebItemProviderModuleDescriptor<WebItemProvider> moduleDescriptor) {
    }
}
