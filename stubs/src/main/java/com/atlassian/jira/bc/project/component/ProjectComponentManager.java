// Stand-in for the host's ProjectComponentManager.
package com.atlassian.jira.bc.project.component;

public interface ProjectComponentManager {
}
