// Stand-in for the host's SearchRequestService.
package com.atlassian.jira.bc.filter;

public interface SearchRequestService {
}
