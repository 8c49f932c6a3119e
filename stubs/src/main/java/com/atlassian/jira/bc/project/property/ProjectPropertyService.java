// Stand-in for the host's ProjectPropertyService: declared as a component import only.
package com.atlassian.jira.bc.project.property;

public interface ProjectPropertyService {
}
