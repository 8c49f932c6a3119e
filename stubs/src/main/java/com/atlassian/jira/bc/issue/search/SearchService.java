// Stand-in for the host's SearchService: declared as a component import only.
package com.atlassian.jira.bc.issue.search;

public interface SearchService {
}
