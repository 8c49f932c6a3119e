// Stand-in for the host's IssueTypeScreenSchemeManager: declared as a component import only.
package com.atlassian.jira.issue.fields.screen.issuetype;

public interface IssueTypeScreenSchemeManager {
}
