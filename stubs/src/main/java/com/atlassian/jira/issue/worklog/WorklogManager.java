// Stand-in for the host's WorklogManager.
package com.atlassian.jira.issue.worklog;

public interface WorklogManager {
}
