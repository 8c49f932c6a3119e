// Stand-in for the host's ProjectComponentService: declared as a component import only.
package com.atlassian.jira.bc.project.component;

public interface ProjectComponentService {
}
