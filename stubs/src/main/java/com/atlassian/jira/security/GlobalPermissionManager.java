// Stand-in for the host's GlobalPermissionManager: the groups given each global permission.
package com.atlassian.jira.security;

import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalPermissionManager {
    private final GroupManager groupManager;
    private final Map<GlobalPermissionKey, Set<String>> groups = new ConcurrentHashMap<>();

    public GlobalPermissionManager(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public void addPermission(GlobalPermissionKey key, String groupName) {
        groups.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet()).add(groupName);
    }

    /**
     * Only groups granted this exact key count here, unlike Jira, where a system administrator
     * also holds the administer permission.
     */
    public boolean hasPermission(GlobalPermissionKey key, ApplicationUser user) {
        return groups.getOrDefault(key, Set.of()).stream().anyMatch(group -> groupManager.isUserInGroup(user, groupManager.getGroup(group)));
    }
}
