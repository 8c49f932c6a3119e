// Stand-in for the host's IssueFactory: new, unstored issues.
package com.atlassian.jira.issue;

public class IssueFactory {
    public MutableIssue getIssue() {
        return new MutableIssue();
    }
}
