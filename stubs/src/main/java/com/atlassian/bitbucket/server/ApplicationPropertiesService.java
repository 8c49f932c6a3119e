// Stand-in for the host's ApplicationPropertiesService: declared as a component import only.
package com.atlassian.bitbucket.server;

public interface ApplicationPropertiesService {
}
