// Stand-in for the host's IssueService: declared as a component import only.
package com.atlassian.jira.bc.issue;

public interface IssueService {
}
