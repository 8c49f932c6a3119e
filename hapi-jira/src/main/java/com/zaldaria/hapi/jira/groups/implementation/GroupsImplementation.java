/*
 * Group membership checks, changes and deletion go through GroupManager and GroupService. A user
 * given by name is looked up through UserManager first, and an unknown name ends the call with
 * IllegalArgumentException. Only contains and getMembers skip the permission check; every changing
 * method calls checkAdministrator before touching the group, so a refused call changes nothing.
 */
package com.zaldaria.hapi.jira.groups.implementation;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.bc.group.GroupService;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves GroupExtensions. Changing a group's members or deleting it takes the logged-in user's
 * global administer permission; add and remove answer whether the membership changed.
 */
@Named
public class GroupsImplementation {
    private final GroupManager groupManager;
    private final GroupService groupService;
    private final UserManager userManager;
    private final GlobalPermissionManager globalPermissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public GroupsImplementation(GroupManager groupManager, GroupService groupService, UserManager userManager,
                                GlobalPermissionManager globalPermissionManager, JiraAuthenticationContext authenticationContext) {
        this.groupManager = groupManager;
        this.groupService = groupService;
        this.userManager = userManager;
        this.globalPermissionManager = globalPermissionManager;
        this.authenticationContext = authenticationContext;
    }

    public boolean contains(Group group, ApplicationUser user) {
        return groupManager.isUserInGroup(user, group);
    }

    /**
     * The user is looked up before delegating, so an unknown name throws rather than answering
     * false.
     */
    public boolean contains(Group group, String userName) {
        return contains(group, user(userName));
    }

    public boolean add(Group group, ApplicationUser user) {
        checkAdministrator();
        // Checking membership first lets adding an existing member return false without calling
        // addUserToGroup.
        if (groupManager.isUserInGroup(user, group)) {
            return false;
        }
        groupManager.addUserToGroup(user, group);
        return true;
    }

    public boolean add(Group group, String userName) {
        return add(group, user(userName));
    }

    public boolean remove(Group group, ApplicationUser user) {
        checkAdministrator();
        // Mirror of add: removing a non-member returns false without calling removeUserFromGroup.
        if (!groupManager.isUserInGroup(user, group)) {
            return false;
        }
        groupManager.removeUserFromGroup(user, group);
        return true;
    }

    public boolean remove(Group group, String userName) {
        return remove(group, user(userName));
    }

    public List<ApplicationUser> getMembers(Group group) {
        // A new ArrayList is built from the manager's result, so callers can change the returned
        // list freely.
        return new ArrayList<>(groupManager.getUsersInGroup(group));
    }

    public void delete(Group group) {
        // No swap group name is passed, so nothing is moved to another group on deletion.
        delete(group, null);
    }

    /** Deletes the group; what was restricted to it goes to the swap group, if one is named. */
    public void delete(Group group, String swapGroupName) {
        checkAdministrator();
        Group swapGroup = groupManager.getGroup(swapGroupName);
        // Only a name that was given but not found is rejected; with swapGroupName null, the
        // lookup result is passed on as the swap group.
        if (swapGroupName != null && swapGroup == null) {
            throw new IllegalArgumentException("No group named " + swapGroupName);
        }
        groupService.delete(group, swapGroup);
    }

    private ApplicationUser user(String name) {
        ApplicationUser user = userManager.getUserByName(name);
        if (user == null) {
            throw new IllegalArgumentException("No user named " + name);
        }
        return user;
    }

    private void checkAdministrator() {
        // The logged-in user is checked, not the member being changed; the SecurityException
        // message names that logged-in user.
        if (!globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser())) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " is not an administrator");
        }
    }
}
