// Stand-in for the host's PermissionManager: project permissions from the grants of the project's scheme.
package com.atlassian.jira.security;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.permission.PermissionGrant;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.ApplicationUser;

public class PermissionManager {
    private final PermissionSchemeManager schemeManager;
    private final GroupManager groupManager;
    private final ProjectRoleManager roleManager;

    public PermissionManager(PermissionSchemeManager schemeManager, GroupManager groupManager, ProjectRoleManager roleManager) {
        this.schemeManager = schemeManager;
        this.groupManager = groupManager;
        this.roleManager = roleManager;
    }

    /**
     * The issue is reduced to its project, so issue-level holders that Jira checks, such as
     * reporter or assignee, never match.
     */
    public boolean hasPermission(ProjectPermissionKey key, Issue issue, ApplicationUser user) {
        return hasPermission(key, issue.getProjectObject(), user);
    }

    /**
     * A null user is always refused here, unlike Jira, where an anonymous user holds permissions
     * granted to anyone.
     */
    public boolean hasPermission(ProjectPermissionKey key, Project project, ApplicationUser user) {
        return user != null && schemeManager.getSchemeFor(project).getPermissions().stream()
                .anyMatch(grant -> grant.getPermission() == key && holds(grant, project, user));
    }

    private boolean holds(PermissionGrant grant, Project project, ApplicationUser user) {
        switch (grant.getHolderType()) {
            case GROUP:
                return groupManager.isUserInGroup(user, groupManager.getGroup(grant.getParameter()));
            case USER:
                return user.getName().equalsIgnoreCase(grant.getParameter());
            case PROJECT_LEAD:
                return user.equals(project.getProjectLead());
            default:
                ProjectRole role = roleManager.getProjectRole(grant.getParameter());
                return role != null && roleManager.isUserInProjectRole(user, role, project);
        }
    }
}
