// Stand-in for the host's IssueService.
package com.atlassian.jira.bc.issue;

public interface IssueService {
}
