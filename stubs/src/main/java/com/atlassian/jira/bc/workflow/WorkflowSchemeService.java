// Stand-in for the host's WorkflowSchemeService: declared as a component import only.
package com.atlassian.jira.bc.workflow;

public interface WorkflowSchemeService {
}
