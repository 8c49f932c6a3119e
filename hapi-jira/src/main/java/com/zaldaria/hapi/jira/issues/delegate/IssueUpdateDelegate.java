package com.zaldaria.hapi.jira.issues.delegate;

import com.atlassian.jira.issue.Issue;

/**
 * What {@code issue.update { ... }} and {@code mutableIssue.set { ... }} change: the custom field values it holds.
 */
public class IssueUpdateDelegate extends AbstractIssuesDelegate {
    public IssueUpdateDelegate(Issue issue) {
        super(issue);
    }
}
