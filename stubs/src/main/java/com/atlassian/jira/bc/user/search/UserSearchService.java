// Stand-in for the host's UserSearchService.
package com.atlassian.jira.bc.user.search;

public interface UserSearchService {
}
