// Stand-in for the host's IssueSecuritySchemeManager.
package com.atlassian.jira.issue.security;

public interface IssueSecuritySchemeManager {
}
