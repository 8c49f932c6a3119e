// Stand-in for the host's CrowdService: declared as a component import only.
package com.atlassian.crowd.embedded.api;

public interface CrowdService {
}
