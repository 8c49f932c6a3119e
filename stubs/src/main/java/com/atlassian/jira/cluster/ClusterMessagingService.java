// Stand-in for the host's ClusterMessagingService.
package com.atlassian.jira.cluster;

public interface ClusterMessagingService {
}
