// Stand-in for the host's ProjectService: declared as a component import only.
package com.atlassian.jira.bc.project;

public interface ProjectService {
}
