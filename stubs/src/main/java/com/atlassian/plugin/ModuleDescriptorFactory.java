// Stand-in for the host's ModuleDescriptorFactory: declared as a component import only.
package com.atlassian.plugin;

public interface ModuleDescriptorFactory {
}
