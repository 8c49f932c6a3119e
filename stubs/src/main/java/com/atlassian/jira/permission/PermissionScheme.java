// Stand-in for the host's PermissionScheme: a named set of permission grants.
package com.atlassian.jira.permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class PermissionScheme {
    private final String name;
    final CopyOnWriteArrayList<PermissionGrant> grants = new CopyOnWriteArrayList<>();

    public PermissionScheme(String name) {
        this.name = name;
    }

    public Collection<PermissionGrant> getPermissions() {
        return new ArrayList<>(grants);
    }

    /**
     * The host's scheme has getName, while here toString alone gives the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
