// Stand-in for the host's WorkflowSchemeManager: declared as a component import only.
package com.atlassian.jira.workflow;

public interface WorkflowSchemeManager {
}
