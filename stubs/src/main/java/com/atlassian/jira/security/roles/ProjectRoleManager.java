// Stand-in for the host's ProjectRoleManager: declared as a component import only.
package com.atlassian.jira.security.roles;

public interface ProjectRoleManager {
}
