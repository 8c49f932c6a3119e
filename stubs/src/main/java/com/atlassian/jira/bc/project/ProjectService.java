// Stand-in for the host's ProjectService.
package com.atlassian.jira.bc.project;

public interface ProjectService {
}
