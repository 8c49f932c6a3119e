// Stand-in for the host's SubTaskManager: the sub-task issue types.
package com.atlassian.jira.config;

import com.atlassian.jira.issue.issuetype.IssueType;

import java.util.Arrays;
import java.util.Collection;

public class SubTaskManager {
    private final Collection<IssueType> subTaskIssueTypes;

    public SubTaskManager(IssueType... subTaskIssueTypes) {
        this.subTaskIssueTypes = Arrays.asList(subTaskIssueTypes);
    }

    public Collection<IssueType> getSubTaskIssueTypeObjects() {
        // Fixed here; Jira can also add sub-task types.
        return subTaskIssueTypes;
    }
}
