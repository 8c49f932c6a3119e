// Stand-in for the host's IssueTypeScreenSchemeManager.
package com.atlassian.jira.issue.fields.screen.issuetype;

public interface IssueTypeScreenSchemeManager {
}
