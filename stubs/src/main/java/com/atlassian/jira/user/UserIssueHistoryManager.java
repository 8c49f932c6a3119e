// Stand-in for the host's UserIssueHistoryManager.
package com.atlassian.jira.user;

public interface UserIssueHistoryManager {
}
