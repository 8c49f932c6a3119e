// Stand-in for the host's IssueTypeSchemeManager.
package com.atlassian.jira.issue.fields.config.manager;

public interface IssueTypeSchemeManager {
}
