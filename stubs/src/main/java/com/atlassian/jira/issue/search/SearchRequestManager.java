// Stand-in for the host's SearchRequestManager: declared as a component import only.
package com.atlassian.jira.issue.search;

public interface SearchRequestManager {
}
