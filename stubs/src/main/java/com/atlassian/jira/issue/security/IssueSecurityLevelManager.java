// Stand-in for the host's IssueSecurityLevelManager.
package com.atlassian.jira.issue.security;

public interface IssueSecurityLevelManager {
}
