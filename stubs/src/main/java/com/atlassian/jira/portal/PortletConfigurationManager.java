// Stand-in for the host's PortletConfigurationManager: declared as a component import only.
package com.atlassian.jira.portal;

public interface PortletConfigurationManager {
}
