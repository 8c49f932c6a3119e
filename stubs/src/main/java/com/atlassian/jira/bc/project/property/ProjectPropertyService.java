// Stand-in for the host's ProjectPropertyService.
package com.atlassian.jira.bc.project.property;

public interface ProjectPropertyService {
}
