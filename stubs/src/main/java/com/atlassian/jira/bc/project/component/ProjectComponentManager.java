// Stand-in for the host's ProjectComponentManager: declared as a component import only.
package com.atlassian.jira.bc.project.component;

public interface ProjectComponentManager {
}
