// Stand-in for the host's IssueSecurityLevelManager: declared as a component import only.
package com.atlassian.jira.issue.security;

public interface IssueSecurityLevelManager {
}
