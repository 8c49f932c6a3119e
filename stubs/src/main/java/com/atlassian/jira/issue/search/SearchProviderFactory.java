// Stand-in for the host's SearchProviderFactory: declared as a component import only.
package com.atlassian.jira.issue.search;

public interface SearchProviderFactory {
}
