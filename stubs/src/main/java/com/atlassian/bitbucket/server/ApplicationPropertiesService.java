// Stand-in for the host's ApplicationPropertiesService.
package com.atlassian.bitbucket.server;

public interface ApplicationPropertiesService {
}
