// Stand-in for the host's ArchivedIssueService: declared as a component import only.
package com.atlassian.jira.issue.archiving;

public interface ArchivedIssueService {
}
