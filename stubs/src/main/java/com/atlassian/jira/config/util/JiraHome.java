// Stand-in for the host's JiraHome: declared as a component import only.
package com.atlassian.jira.config.util;

public interface JiraHome {
}
