// Stand-in for the host's ClusterMessagingService: declared as a component import only.
package com.atlassian.jira.cluster;

public interface ClusterMessagingService {
}
