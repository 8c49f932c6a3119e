// Stand-in for the host's ChangeHistoryManager.
package com.atlassian.jira.issue.changehistory;

public interface ChangeHistoryManager {
}
