/*
 * Administers users and answers permission, role and group questions about them. delete, update,
 * activate and deactivate each run checkAdministrator on the logged-in user first. The question
 * methods pass the given user, not the logged-in one, to the permission, role and group managers.
 * update runs the caller's closure on a UserUpdateDelegate, resolves every group name, and only
 * then changes memberships, password and display name and saves the user.
 */
package com.zaldaria.hapi.jira.users.implementation;

import com.atlassian.crowd.embedded.api.CrowdService;
import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.UserPropertyManager;
import com.atlassian.jira.user.util.UserManager;
import com.opensymphony.module.propertyset.PropertySet;

import groovy.lang.Closure;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

/**
 * Serves ApplicationUserExtensions. Deleting, updating, activating and deactivating a user take
 * the logged-in user's global administer permission; the questions are answered for the given user.
 */
@Named
public class UsersImplementation {
    private final UserManager userManager;
    private final CrowdService crowdService;
    private final GroupManager groupManager;
    private final PermissionManager permissionManager;
    private final GlobalPermissionManager globalPermissionManager;
    private final ProjectRoleManager projectRoleManager;
    private final UserPropertyManager userPropertyManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public UsersImplementation(UserManager userManager, CrowdService crowdService, GroupManager groupManager,
                               PermissionManager permissionManager, GlobalPermissionManager globalPermissionManager,
                               ProjectRoleManager projectRoleManager, UserPropertyManager userPropertyManager,
                               JiraAuthenticationContext authenticationContext) {
        this.userManager = userManager;
        this.crowdService = crowdService;
        this.groupManager = groupManager;
        this.permissionManager = permissionManager;
        this.globalPermissionManager = globalPermissionManager;
        this.projectRoleManager = projectRoleManager;
        this.userPropertyManager = userPropertyManager;
        this.authenticationContext = authenticationContext;
    }

    public void delete(ApplicationUser user) {
        // The administrator check runs before removal, so a refused caller changes nothing.
        checkAdministrator();
        userManager.removeUser(user);
    }

    public void update(ApplicationUser user, Closure<?> specification) {
        checkAdministrator();
        UserUpdateDelegate delegate = new UserUpdateDelegate();
        // The closure only records requests on the delegate, and nothing is applied while it runs.
        DefaultGroovyMethods.with(delegate, specification);
        // Both name lists are resolved before any change, so one unknown group name throws before
        // any membership, password or display name is touched.
        List<Group> joined = groups(delegate.addToGroups), left = groups(delegate.removeFromGroups);
        joined.forEach(group -> groupManager.addUserToGroup(user, group));
        // Removals run after additions, so a group named in both lists is left last as a removal.
        left.forEach(group -> groupManager.removeUserFromGroup(user, group));
        // The password goes to CrowdService directly, apart from the updateUser call below.
        if (delegate.password != null) {
            crowdService.updateUserCredential(user, delegate.password);
        }
        if (delegate.displayName != null) {
            // The display name is set on the user object and only persisted by updateUser.
            user.setDisplayName(delegate.displayName);
        }
        // updateUser runs even when only group memberships changed.
        userManager.updateUser(user);
    }

    public void activate(ApplicationUser user) {
        setActive(user, true);
    }

    public void deactivate(ApplicationUser user) {
        setActive(user, false);
    }

    public boolean hasPermission(ApplicationUser user, ProjectPermissionKey key, Project project) {
        // These checks ask about the given user, who need not be the one logged in.
        return permissionManager.hasPermission(key, project, user);
    }

    public boolean hasPermission(ApplicationUser user, ProjectPermissionKey key, Issue issue) {
        return permissionManager.hasPermission(key, issue, user);
    }

    public boolean hasPermission(ApplicationUser user, GlobalPermissionKey key) {
        return globalPermissionManager.hasPermission(key, user);
    }

    public boolean canCreateIssues(ApplicationUser user, Project project) {
        return hasPermission(user, ProjectPermissions.CREATE_ISSUES, project);
    }

    public boolean canView(ApplicationUser user, Project project) {
        return hasPermission(user, ProjectPermissions.BROWSE_PROJECTS, project);
    }

    public boolean canView(ApplicationUser user, Issue issue) {
        // Viewing an issue is judged by Browse Projects on the issue itself.
        return hasPermission(user, ProjectPermissions.BROWSE_PROJECTS, issue);
    }

    public boolean canAdminister(ApplicationUser user, Project project) {
        return hasPermission(user, ProjectPermissions.ADMINISTER_PROJECTS, project);
    }

    public boolean isAdmin(ApplicationUser user) {
        return hasPermission(user, GlobalPermissionKey.ADMINISTER);
    }

    public boolean isSystemAdmin(ApplicationUser user) {
        // System admin is a separate global permission from the Administer permission that isAdmin
        // tests.
        return hasPermission(user, GlobalPermissionKey.SYSTEM_ADMIN);
    }

    public boolean isMemberOfRole(ApplicationUser user, String roleName, Project project) {
        // An unknown role name throws IllegalArgumentException instead of answering false.
        ProjectRole role = projectRoleManager.getProjectRole(roleName);
        if (role == null) {
            throw new IllegalArgumentException("No project role named " + roleName);
        }
        return isMemberOfRole(user, role, project);
    }

    public boolean isMemberOfRole(ApplicationUser user, ProjectRole role, Project project) {
        return projectRoleManager.isUserInProjectRole(user, role, project);
    }

    public boolean isMemberOfGroup(ApplicationUser user, Group group) {
        return groupManager.isUserInGroup(user, group);
    }

    public boolean isMemberOfGroup(ApplicationUser user, String groupName) {
        // group() throws for an unknown name, so this overload never answers false for a group
        // that does not exist.
        return groupManager.isUserInGroup(user, group(groupName));
    }

    public PropertySet getPropertySet(ApplicationUser user) {
        return userPropertyManager.getPropertySet(user);
    }

    public Timestamp getCreatedDate(ApplicationUser user) {
        return userManager.getCreatedDate(user);
    }

    public Timestamp getUpdatedDate(ApplicationUser user) {
        return userManager.getUpdatedDate(user);
    }

    /**
     * The check runs first, then the flag is set on the user object and persisted through
     * updateUser.
     */
    private void setActive(ApplicationUser user, boolean active) {
        checkAdministrator();
        user.setActive(active);
        userManager.updateUser(user);
    }

    private List<Group> groups(List<String> names) {
        // Names are resolved in order, and the first unknown one stops the whole list with
        // IllegalArgumentException.
        return names.stream().map(this::group).collect(Collectors.toList());
    }

    private Group group(String name) {
        Group group = groupManager.getGroup(name);
        if (group == null) {
            throw new IllegalArgumentException("No group named " + name);
        }
        return group;
    }

    private void checkAdministrator() {
        // Administrator here means the global Administer permission, tested through isAdmin.
        if (!isAdmin(authenticationContext.getLoggedInUser())) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " is not an administrator");
        }
    }
}
