// Stand-in for the host's PortalPageManager: declared as a component import only.
package com.atlassian.jira.portal;

public interface PortalPageManager {
}
