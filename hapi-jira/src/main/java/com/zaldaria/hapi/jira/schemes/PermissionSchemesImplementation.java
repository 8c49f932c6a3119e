/*
 * Reads and edits the grants of a permission scheme. Reads (getPermissionScheme, getPermissions,
 * hasPermission) need no permission, while each edit first calls checkAdministrator, which needs
 * the global Administer permission. removePermission, addPermission and hasPermission all describe
 * a grant through grant(). That method first confirms the named group, user or project role
 * exists, so an unknown name raises IllegalArgumentException instead of doing nothing or answering
 * false.
 */
package com.zaldaria.hapi.jira.schemes;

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
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.util.UserManager;

import java.util.Collection;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves PermissionSchemeExtensions and ProjectExtensions.getPermissionScheme; changing a scheme
 * takes the logged-in user's global administer permission.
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
        // Passing a null type means grants to holders of any type are returned.
        return getPermissions(scheme, key, null);
    }

    /** The grants of the permission to holders of the type (of any type when null). */
    public Collection<PermissionGrant> getPermissions(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type) {
        // Filters the scheme's grants to those whose permission is this key and, unless type is
        // null, whose holder type is this type. The result is a new list.
        return scheme.getPermissions().stream().filter(grant -> grant.getPermission() == key
                && (type == null || grant.getHolderType() == type)).collect(Collectors.toList());
    }

    public void clearPermissions(PermissionScheme scheme, ProjectPermissionKey key) {
        checkAdministrator();
        // The grants are collected into a list before any delete starts, so deleting entries does
        // not disturb the iteration. If there are no grants, nothing is deleted.
        getPermissions(scheme, key).forEach(grant -> permissionSchemeManager.deleteSchemeEntry(scheme, grant));
    }

    public void removePermission(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        checkAdministrator();
        // grant() throws for an unknown holder name before deleteSchemeEntry is reached.
        permissionSchemeManager.deleteSchemeEntry(scheme, grant(key, type, parameter));
    }

    public void addPermission(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        checkAdministrator();
        // The existence check in grant() also runs here, so a grant cannot be created for a group,
        // user or role that does not exist.
        permissionSchemeManager.createSchemeEntry(scheme, grant(key, type, parameter));
    }

    public boolean hasPermission(PermissionScheme scheme, ProjectPermissionKey key, PermissionHolderType type, String parameter) {
        // The answer is true when the scheme's grants contain one equal to the grant described.
        // There is no administrator check, but an unknown holder name still throws.
        return scheme.getPermissions().contains(grant(key, type, parameter));
    }

    /** The grant to the named group, user or project role (which must exist), or to the project lead. */
    private PermissionGrant grant(ProjectPermissionKey key, PermissionHolderType type, String name) {
        // Group, user and project role names are looked up to confirm they exist. For any other
        // holder type the holder is the type itself, so no name is checked.
        Object holder = type == PermissionHolderType.GROUP ? groupManager.getGroup(name)
                : type == PermissionHolderType.USER ? userManager.getUserByName(name)
                : type == PermissionHolderType.PROJECT_ROLE ? projectRoleManager.getProjectRole(name) : type;
        if (holder == null) {
            // The type name is turned into readable text, for example PROJECT_ROLE with "QA" gives
            // "No project role named QA".
            throw new IllegalArgumentException("No " + type.name().toLowerCase().replace('_', ' ') + " named " + name);
        }
        // The looked-up holder is used only as an existence test, and the grant keeps the name
        // string as its parameter.
        return new PermissionGrant(key, type, name);
    }

    private void checkAdministrator() {
        // The message names the logged-in user.
        if (!globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser())) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " is not an administrator");
        }
    }
}
