// Stand-in for the host's IssueType.
package com.atlassian.jira.issue.issuetype;

public class IssueType {
    private final String name;

    public IssueType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
