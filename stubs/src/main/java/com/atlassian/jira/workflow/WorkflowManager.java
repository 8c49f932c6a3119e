// Stand-in for the host's WorkflowManager: declared as a component import only.
package com.atlassian.jira.workflow;

public interface WorkflowManager {
}
