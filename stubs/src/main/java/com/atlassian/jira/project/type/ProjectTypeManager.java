// Stand-in for the host's ProjectTypeManager.
package com.atlassian.jira.project.type;

public interface ProjectTypeManager {
}
