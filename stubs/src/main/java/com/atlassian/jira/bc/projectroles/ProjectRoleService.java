// Stand-in for the host's ProjectRoleService.
package com.atlassian.jira.bc.projectroles;

public interface ProjectRoleService {
}
