// Stand-in for the host's GroupManager: groups and their members, held in memory.
package com.atlassian.jira.security.groups;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupManager {
    private final UserManager userManager;
    private final Map<String, Set<String>> members = new LinkedHashMap<>();

    public GroupManager(UserManager userManager) {
        this.userManager = userManager;
    }

    public synchronized Group createGroup(String name) {
        members.putIfAbsent(name, new LinkedHashSet<>());
        return new Group(name);
    }

    public synchronized Group getGroup(String name) {
        return members.containsKey(name) ? new Group(name) : null;
    }

    public synchronized void deleteGroup(Group group) {
        members.remove(group.getName());
    }

    public synchronized boolean isUserInGroup(ApplicationUser user, Group group) {
        return user != null && group != null && members.getOrDefault(group.getName(), new LinkedHashSet<>()).contains(user.getKey());
    }

    public synchronized void addUserToGroup(ApplicationUser user, Group group) {
        members.get(group.getName()).add(user.getKey());
    }

    public synchronized void removeUserFromGroup(ApplicationUser user, Group group) {
        members.get(group.getName()).remove(user.getKey());
    }

    public synchronized Collection<ApplicationUser> getUsersInGroup(Group group) {
        List<ApplicationUser> users = new ArrayList<>();
        for (String key : members.getOrDefault(group.getName(), new LinkedHashSet<>())) {
            ApplicationUser user = userManager.getUserByName(key);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }
}
