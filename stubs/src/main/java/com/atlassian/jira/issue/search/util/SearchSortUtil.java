// Stand-in for the host's SearchSortUtil: declared as a component import only.
package com.atlassian.jira.issue.search.util;

public interface SearchSortUtil {
}
