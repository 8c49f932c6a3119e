// Stand-in for the host's UserSearchService: declared as a component import only.
package com.atlassian.jira.bc.user.search;

public interface UserSearchService {
}
