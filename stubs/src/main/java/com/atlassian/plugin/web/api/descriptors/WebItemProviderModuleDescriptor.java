// Stand-in for the host's WebItemProviderModuleDescriptor.
package com.atlassian.plugin.web.api.descriptors;

public interface WebItemProviderModuleDescriptor<T> {
}
