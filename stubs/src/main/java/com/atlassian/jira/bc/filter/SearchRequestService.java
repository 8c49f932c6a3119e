// Stand-in for the host's SearchRequestService: declared as a component import only.
package com.atlassian.jira.bc.filter;

public interface SearchRequestService {
}
