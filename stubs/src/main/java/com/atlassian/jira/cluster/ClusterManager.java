// Stand-in for the host's ClusterManager.
package com.atlassian.jira.cluster;

public interface ClusterManager {
}
