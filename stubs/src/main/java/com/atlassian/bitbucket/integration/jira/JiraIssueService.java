// Stand-in for the host's JiraIssueService: declared as a component import only.
package com.atlassian.bitbucket.integration.jira;

public interface JiraIssueService {
}
