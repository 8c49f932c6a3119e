// Stand-in for the host's GroupManager: groups and their members, held in memory.
package com.atlassian.jira.security.groups;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class GroupManager {
    private final UserManager userManager;
    private final Map<String, Set<String>> members = new ConcurrentHashMap<>();

    public GroupManager(UserManager userManager) {
        this.userManager = userManager;
    }

    public Group createGroup(String name) {
        members.putIfAbsent(name, ConcurrentHashMap.newKeySet());
        return new Group(name);
    }

    /**
     * Group names are matched exactly here, unlike Jira, where group names are case-insensitive.
     */
    public Group getGroup(String name) {
        return name != null && members.containsKey(name) ? new Group(name) : null;
    }

    public void deleteGroup(Group group) {
        members.remove(group.getName());
    }

    public boolean isUserInGroup(ApplicationUser user, Group group) {
        return user != null && group != null && members.getOrDefault(group.getName(), Set.of()).contains(user.getKey());
    }

    public void addUserToGroup(ApplicationUser user, Group group) {
        members.get(group.getName()).add(user.getKey());
    }

    public void removeUserFromGroup(ApplicationUser user, Group group) {
        members.get(group.getName()).remove(user.getKey());
    }

    /** The members that are still users. */
    public Collection<ApplicationUser> getUsersInGroup(Group group) {
        return members.getOrDefault(group.getName(), Set.of()).stream().sorted().map(userManager::getUserByName)
                .filter(Objects::nonNull).collect(Collectors.toList());
    }
}
