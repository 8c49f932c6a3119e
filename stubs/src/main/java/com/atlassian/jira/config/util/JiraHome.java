// Stand-in for the host's JiraHome.
package com.atlassian.jira.config.util;

public interface JiraHome {
}
