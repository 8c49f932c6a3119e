// Stand-in for the host's ProjectComponentService.
package com.atlassian.jira.bc.project.component;

public interface ProjectComponentService {
}
