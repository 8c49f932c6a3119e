// Stand-in for the host's ProjectPermissionKey: one per permission (see ProjectPermissions).
package com.atlassian.jira.security.plugin;

public class ProjectPermissionKey {
    private final String key;

    public ProjectPermissionKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
