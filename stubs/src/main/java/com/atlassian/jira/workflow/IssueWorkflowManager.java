// Stand-in for the host's IssueWorkflowManager: declared as a component import only.
package com.atlassian.jira.workflow;

public interface IssueWorkflowManager {
}
