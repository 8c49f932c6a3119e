// Stand-in for the host's PortalPageService.
package com.atlassian.jira.bc.portal;

public interface PortalPageService {
}
