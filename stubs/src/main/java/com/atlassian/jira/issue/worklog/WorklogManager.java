// Stand-in for the host's WorklogManager: declared as a component import only.
package com.atlassian.jira.issue.worklog;

public interface WorklogManager {
}
