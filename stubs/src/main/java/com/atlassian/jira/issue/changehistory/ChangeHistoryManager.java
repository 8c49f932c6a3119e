// Stand-in for the host's ChangeHistoryManager: declared as a component import only.
package com.atlassian.jira.issue.changehistory;

public interface ChangeHistoryManager {
}
