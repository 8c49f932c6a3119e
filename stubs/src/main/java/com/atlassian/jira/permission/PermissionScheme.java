// Stand-in for the host's PermissionScheme: a named set of permission grants.
package com.atlassian.jira.permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PermissionScheme {
    private final Long id;
    private final String name;
    final List<PermissionGrant> grants = new ArrayList<>();

    public PermissionScheme(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public synchronized Collection<PermissionGrant> getPermissions() {
        return new ArrayList<>(grants);
    }

    @Override
    public String toString() {
        return name;
    }
}
