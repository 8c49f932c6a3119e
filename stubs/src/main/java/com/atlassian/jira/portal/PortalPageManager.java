// Stand-in for the host's PortalPageManager.
package com.atlassian.jira.portal;

public interface PortalPageManager {
}
