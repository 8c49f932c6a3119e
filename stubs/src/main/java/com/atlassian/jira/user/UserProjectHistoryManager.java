// Stand-in for the host's UserProjectHistoryManager: declared as a component import only.
package com.atlassian.jira.user;

public interface UserProjectHistoryManager {
}
