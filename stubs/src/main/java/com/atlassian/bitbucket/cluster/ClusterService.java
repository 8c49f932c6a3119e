// Stand-in for the host's ClusterService.
package com.atlassian.bitbucket.cluster;

public interface ClusterService {
}
