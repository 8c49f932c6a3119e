// Stand-in for the host's SearchRequestManager.
package com.atlassian.jira.issue.search;

public interface SearchRequestManager {
}
