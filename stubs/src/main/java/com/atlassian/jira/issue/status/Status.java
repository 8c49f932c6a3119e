// Stand-in for the host's Status: a step of the workflow an issue is in.
package com.atlassian.jira.issue.status;

public class Status {
    private final String name;

    public Status(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
