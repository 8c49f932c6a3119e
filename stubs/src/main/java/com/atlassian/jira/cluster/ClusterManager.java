// Stand-in for the host's ClusterManager: declared as a component import only.
package com.atlassian.jira.cluster;

public interface ClusterManager {
}
