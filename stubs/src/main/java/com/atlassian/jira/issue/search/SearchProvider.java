// Stand-in for the host's SearchProvider.
package com.atlassian.jira.issue.search;

public interface SearchProvider {
}
