// Stand-in for the host's UserProjectHistoryManager.
package com.atlassian.jira.user;

public interface UserProjectHistoryManager {
}
