// Stand-in for the host's JiraIssueService.
package com.atlassian.bitbucket.integration.jira;

public interface JiraIssueService {
}
