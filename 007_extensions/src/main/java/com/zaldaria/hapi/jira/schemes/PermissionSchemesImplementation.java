package com.zaldaria.hapi.jira.schemes;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.permission.PermissionGrant;
import com.atlassian.jira.permission.PermissionHolderType;
import com.atlassian.jira.permission.PermissionScheme;
import com.atlassian.jira.permission.PermissionSchemeManager;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves PermissionSchemeExtensions and ProjectExtensions.getPermissionScheme. A grant's parameter
 * is given by name (group, user or project role) and stored as the host stores it; changing a
 * scheme takes the logged-in user's global administer permission.
 */
@Named
public class PermissionSchemesImplementation {
    private final PermissionSchemeManager permissionSchemeManager;
    private final GroupManager groupManager;
    private final UserManager userManager;
    private final ProjectRoleManager projectRoleManager;
    private final GlobalPermissionManager globalPermissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public PermissionSchemesImplementation(PermissionSchemeManager permissionSchemeManager, GroupManager groupManager,
                                           UserManager userManager, ProjectRoleManager projectRoleManager,
                                           GlobalPermissionManager globalPermissionManager,
                                           JiraAuthenticationContext authenticationContext) {
        this.permissionSchemeManager = permissionSchemeManager;
        this.groupManager = groupManager;
        this.userManager = userManager;
        this.projectRoleManager = projectRoleManager;
        this.globalPermissionManager = globalPermissionManager;
        this.authenticationContext = authenticationContext;
    }

    public PermissionScheme getPermissionScheme(Project project) {
        return permissionSchemeManager.getSchemeFor(project);
    }

    public Collection<PermissionGrant> getPermissions(PermissionScheme scheme, ProjectPermissionKey key) {
        return getPermissions(scheme, key, null);
    }

    /** The grants of the permission, to holders of the given type (any type when null). */
    public Collection<PermissionGrant> getPermissions(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type) {
        List<PermissionGrant> grants = new ArrayList<>();
        for (PermissionGrant grant : scheme.getPermissions()) {
            if (grant.getPermission().equals(key) && (type == null || grant.getHolderType() == type)) {
                grants.add(grant);
            }
        }
        return grants;
    }

    public void clearPermissions(PermissionScheme scheme, ProjectPermissionKey key) {
        checkAdministrator();
        for (PermissionGrant grant : getPermissions(scheme, key)) {
            permissionSchemeManager.deleteSchemeEntry(scheme, grant);
        }
    }

    public void removePermission(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        checkAdministrator();
        permissionSchemeManager.deleteSchemeEntry(scheme, grant(key, type, parameter));
    }

    public void addPermission(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        checkAdministrator();
        permissionSchemeManager.createSchemeEntry(scheme, grant(key, type, parameter));
    }

    public boolean hasPermission(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        return scheme.getPermissions().contains(grant(key, type, parameter));
    }

    private PermissionGrant grant(ProjectPermissionKey key, PermissionHolderType type, String name) {
        String parameter = name;
        if (type == PermissionHolderType.GROUP) {
            Group group = groupManager.getGroup(name);
            parameter = group == null ? null : group.getName();
        } else if (type == PermissionHolderType.USER) {
            ApplicationUser user = userManager.getUserByName(name);
            parameter = user == null ? null : user.getKey();
        } else if (type == PermissionHolderType.PROJECT_ROLE) {
            ProjectRole role = projectRoleManager.getProjectRole(name);
            parameter = role == null ? null : role.getId().toString();
        }
        if (name != null && parameter == null) {
            throw new IllegalArgumentException("No " + type.name().toLowerCase().replace('_', ' ') + " named " + name);
        }
        return new PermissionGrant(key, type, parameter);
    }

    private void checkAdministrator() {
        if (!globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser())) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " is not an administrator");
        }
    }
}
