// Stand-in for the host's SearchHandlerManager: declared as a component import only.
package com.atlassian.jira.issue.search.managers;

public interface SearchHandlerManager {
}
