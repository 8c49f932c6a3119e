package com.zaldaria.hapi.jira.issues.delegate;

import com.atlassian.jira.issue.Issue;

/**
 * What {@code issue.createSubTask(type) { ... }} sets on the new issue: the custom field values it holds.
 */
public class IssueCreationDelegate extends AbstractIssuesDelegate {
    public IssueCreationDelegate(Issue issue) {
        super(issue);
    }
}
