// Stand-in for the host's SearchProviderFactory.
package com.atlassian.jira.issue.search;

public interface SearchProviderFactory {
}
