// Stand-in for the host's IssuePropertyService.
package com.atlassian.jira.bc.issue.properties;

public interface IssuePropertyService {
}
