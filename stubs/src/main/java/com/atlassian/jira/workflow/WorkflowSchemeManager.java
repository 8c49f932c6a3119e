// Stand-in for the host's WorkflowSchemeManager.
package com.atlassian.jira.workflow;

public interface WorkflowSchemeManager {
}
