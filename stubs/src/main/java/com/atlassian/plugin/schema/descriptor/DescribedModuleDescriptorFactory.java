// Stand-in for the host's DescribedModuleDescriptorFactory: declared as a component import only.
package com.atlassian.plugin.schema.descriptor;

public interface DescribedModuleDescriptorFactory {
}
