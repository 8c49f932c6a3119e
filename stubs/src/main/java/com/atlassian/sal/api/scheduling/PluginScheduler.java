// Stand-in for the host's PluginScheduler: declared as a component import only.
package com.atlassian.sal.api.scheduling;

public interface PluginScheduler {
}
