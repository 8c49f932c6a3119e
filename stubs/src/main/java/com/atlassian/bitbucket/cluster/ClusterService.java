// Stand-in for the host's ClusterService: declared as a component import only.
package com.atlassian.bitbucket.cluster;

public interface ClusterService {
}
