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
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

/**
 * Serves ApplicationUserExtensions. Deleting, updating, activating and deactivating a user take
 * the logged-in user's global administer permission; the checks answer for the given user.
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
        checkAdministrator();
        userManager.removeUser(user);
    }

    public void update(ApplicationUser user, Closure<?> specification) {
        checkAdministrator();
        UserUpdateDelegate delegate = new UserUpdateDelegate();
        DefaultGroovyMethods.with(delegate, specification);
        List<Group> joined = groups(delegate.getAddToGroups());
        List<Group> left = groups(delegate.getRemoveFromGroups());
        for (Group group : joined) {
            groupManager.addUserToGroup(user, group);
        }
        for (Group group : left) {
            groupManager.removeUserFromGroup(user, group);
        }
        if (delegate.getPassword() != null) {
            crowdService.updateUserCredential(user, delegate.getPassword());
        }
        if (delegate.getDisplayName() != null) {
            user.setDisplayName(delegate.getDisplayName());
        }
        userManager.updateUser(user);
    }

    public void activate(ApplicationUser user) {
        setActive(user, true);
    }

    public void deactivate(ApplicationUser user) {
        setActive(user, false);
    }

    public boolean hasPermission(ApplicationUser user, ProjectPermissionKey key, Project project) {
        return permissionManager.hasPermission(key, project, user);
    }

    public boolean hasPermission(ApplicationUser user, ProjectPermissionKey key, Issue issue) {
        return permissionManager.hasPermission(key, issue, user);
    }

    public boolean hasPermission(ApplicationUser user, GlobalPermissionKey key) {
        return globalPermissionManager.hasPermission(key, user);
    }

    public boolean canCreateIssues(ApplicationUser user, Project project) {
        return permissionManager.hasPermission(ProjectPermissions.CREATE_ISSUES, project, user);
    }

    public boolean canView(ApplicationUser user, Project project) {
        return permissionManager.hasPermission(ProjectPermissions.BROWSE_PROJECTS, project, user);
    }

    public boolean canView(ApplicationUser user, Issue issue) {
        return permissionManager.hasPermission(ProjectPermissions.BROWSE_PROJECTS, issue, user);
    }

    public boolean canAdminister(ApplicationUser user, Project project) {
        return permissionManager.hasPermission(ProjectPermissions.ADMINISTER_PROJECTS, project, user);
    }

    public boolean isAdmin(ApplicationUser user) {
        return globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, user);
    }

    public boolean isSystemAdmin(ApplicationUser user) {
        return globalPermissionManager.hasPermission(GlobalPermissionKey.SYSTEM_ADMIN, user);
    }

    public boolean isMemberOfRole(ApplicationUser user, String roleName, Project project) {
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

    private void setActive(ApplicationUser user, boolean active) {
        checkAdministrator();
        user.setActive(active);
        userManager.updateUser(user);
    }

    private List<Group> groups(List<String> names) {
        List<Group> groups = new ArrayList<>();
        for (String name : names) {
            groups.add(group(name));
        }
        return groups;
    }

    private Group group(String name) {
        Group group = groupManager.getGroup(name);
        if (group == null) {
            throw new IllegalArgumentException("No group named " + name);
        }
        return group;
    }

    private void checkAdministrator() {
        if (!globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser())) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " is not an administrator");
        }
    }
}
