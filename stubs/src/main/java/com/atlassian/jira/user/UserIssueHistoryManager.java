// Stand-in for the host's UserIssueHistoryManager: declared as a component import only.
package com.atlassian.jira.user;

public interface UserIssueHistoryManager {
}
