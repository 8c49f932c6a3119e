// Stand-in for the host's WorkflowSchemeService.
package com.atlassian.jira.bc.workflow;

public interface WorkflowSchemeService {
}
