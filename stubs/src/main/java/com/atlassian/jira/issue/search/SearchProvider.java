// Stand-in for the host's SearchProvider: declared as a component import only.
package com.atlassian.jira.issue.search;

public interface SearchProvider {
}
