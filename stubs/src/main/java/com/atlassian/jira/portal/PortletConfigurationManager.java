// Stand-in for the host's PortletConfigurationManager.
package com.atlassian.jira.portal;

public interface PortletConfigurationManager {
}
