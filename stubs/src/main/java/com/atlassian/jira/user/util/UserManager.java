// Stand-in for the host's UserManager: the users by name, with their created and updated dates.
package com.atlassian.jira.user.util;

import com.atlassian.jira.user.ApplicationUser;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserManager {
    private final Map<String, ApplicationUser> users = new LinkedHashMap<>();
    private final Map<String, Timestamp> created = new LinkedHashMap<>();
    private final Map<String, Timestamp> updated = new LinkedHashMap<>();

    public synchronized ApplicationUser createUser(String name, String displayName) {
        ApplicationUser user = new ApplicationUser(name, displayName);
        users.put(user.getKey(), user);
        created.put(user.getKey(), now());
        updated.put(user.getKey(), now());
        return user;
    }

    public synchronized ApplicationUser getUserByName(String name) {
        return name == null ? null : users.get(name.toLowerCase());
    }

    public synchronized Collection<ApplicationUser> getAllUsers() {
        return new ArrayList<>(users.values());
    }

    public synchronized void updateUser(ApplicationUser user) {
        users.put(user.getKey(), user);
        updated.put(user.getKey(), now());
    }

    public synchronized void removeUser(ApplicationUser user) {
        users.remove(user.getKey());
    }

    public synchronized Timestamp getCreatedDate(ApplicationUser user) {
        return created.get(user.getKey());
    }

    public synchronized Timestamp getUpdatedDate(ApplicationUser user) {
        return updated.get(user.getKey());
    }

    private static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
