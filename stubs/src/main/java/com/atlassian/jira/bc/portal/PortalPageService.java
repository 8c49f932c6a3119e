// Stand-in for the host's PortalPageService: declared as a component import only.
package com.atlassian.jira.bc.portal;

public interface PortalPageService {
}
