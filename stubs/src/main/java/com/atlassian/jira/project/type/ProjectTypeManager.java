// Stand-in for the host's ProjectTypeManager: declared as a component import only.
package com.atlassian.jira.project.type;

public interface ProjectTypeManager {
}
