// Stand-in for the host's ModuleFactory: declared as a component import only.
package com.atlassian.plugin.module;

public interface ModuleFactory {
}
