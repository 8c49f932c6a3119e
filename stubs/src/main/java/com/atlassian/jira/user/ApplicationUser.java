// Stand-in for the host's ApplicationUser: a user with a key, a user name and a display name.
package com.atlassian.jira.user;

import java.util.concurrent.atomic.AtomicLong;

public class ApplicationUser {
    private static final AtomicLong IDS = new AtomicLong(10000);
    private final Long id = IDS.incrementAndGet();
    private final String key;
    private final String name;
    private String displayName;
    private boolean active = true;

    public ApplicationUser(String name, String displayName) {
        // The key here is always the lower-cased name, whereas Jira can give a user a key
        // unrelated to the name, for example after a rename.
        this.key = name.toLowerCase();
        this.name = name;
        this.displayName = displayName;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApplicationUser && ((ApplicationUser) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return name + "(" + key + ")";
    }
}
