package com.zaldaria.hapi.jira.issues.delegate;

import com.atlassian.jira.issue.Issue;

/**
 * What {@code issue.transition(action) { ... }} sets with the transition: the custom field values it holds.
 */
public class IssueTransitionDelegate extends AbstractIssuesDelegate {
    public IssueTransitionDelegate(Issue issue) {
        super(issue);
    }
}
