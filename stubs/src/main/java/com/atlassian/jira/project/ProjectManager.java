// Stand-in for the host's ProjectManager: declared as a component import only.
package com.atlassian.jira.project;

public interface ProjectManager {
}
