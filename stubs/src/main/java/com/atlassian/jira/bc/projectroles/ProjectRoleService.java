// Stand-in for the host's ProjectRoleService: declared as a component import only.
package com.atlassian.jira.bc.projectroles;

public interface ProjectRoleService {
}
