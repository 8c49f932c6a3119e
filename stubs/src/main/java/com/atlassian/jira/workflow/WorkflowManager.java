// Stand-in for the host's WorkflowManager.
package com.atlassian.jira.workflow;

public interface WorkflowManager {
}
