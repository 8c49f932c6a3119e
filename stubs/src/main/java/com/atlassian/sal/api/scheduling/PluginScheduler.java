// Stand-in for the host's PluginScheduler.
package com.atlassian.sal.api.scheduling;

public interface PluginScheduler {
}
