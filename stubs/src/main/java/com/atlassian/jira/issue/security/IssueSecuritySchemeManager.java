// Stand-in for the host's IssueSecuritySchemeManager: declared as a component import only.
package com.atlassian.jira.issue.security;

public interface IssueSecuritySchemeManager {
}
