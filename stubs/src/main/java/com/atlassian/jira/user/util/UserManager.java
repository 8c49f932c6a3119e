// Stand-in for the host's UserManager: the users by name, with their created and updated dates.
package com.atlassian.jira.user.util;

import com.atlassian.jira.user.ApplicationUser;

import java.sql.Timestamp;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserManager {
    private final Map<String, ApplicationUser> users = new ConcurrentHashMap<>();
    private final Map<String, Timestamp> created = new ConcurrentHashMap<>();
    private final Map<String, Timestamp> updated = new ConcurrentHashMap<>();

    /**
     * The host's createUser takes a UserDetails and declares checked exceptions, while this stub
     * takes just a name and a display name.
     */
    public void createUser(String name, String displayName) {
        ApplicationUser user = new ApplicationUser(name, displayName);
        created.put(user.getKey(), new Timestamp(System.currentTimeMillis()));
        updateUser(user);
    }

    public ApplicationUser getUserByName(String name) {
        return name == null ? null : users.get(name.toLowerCase());
    }

    public void updateUser(ApplicationUser user) {
        users.put(user.getKey(), user);
        updated.put(user.getKey(), new Timestamp(System.currentTimeMillis()));
    }

    public void removeUser(ApplicationUser user) {
        users.remove(user.getKey());
    }

    public Timestamp getCreatedDate(ApplicationUser user) {
        return created.get(user.getKey());
    }

    public Timestamp getUpdatedDate(ApplicationUser user) {
        return updated.get(user.getKey());
    }
}
