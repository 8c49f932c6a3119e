// Stand-in for the host's ModuleDescriptorFactory.
package com.atlassian.plugin;

public interface ModuleDescriptorFactory {
}
