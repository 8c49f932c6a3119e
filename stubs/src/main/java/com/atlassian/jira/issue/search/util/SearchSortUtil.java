// Stand-in for the host's SearchSortUtil.
package com.atlassian.jira.issue.search.util;

public interface SearchSortUtil {
}
