// Stand-in for the host's SearchHandlerManager.
package com.atlassian.jira.issue.search.managers;

public interface SearchHandlerManager {
}
