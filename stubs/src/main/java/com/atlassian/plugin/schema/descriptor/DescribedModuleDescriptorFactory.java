// Stand-in for the host's DescribedModuleDescriptorFactory.
package com.atlassian.plugin.schema.descriptor;

public interface DescribedModuleDescriptorFactory {
}
