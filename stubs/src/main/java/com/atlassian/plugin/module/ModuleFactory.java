// Stand-in for the host's ModuleFactory.
package com.atlassian.plugin.module;

public interface ModuleFactory {
}
