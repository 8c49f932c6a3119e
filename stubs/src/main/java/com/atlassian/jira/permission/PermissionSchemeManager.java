// Stand-in for the host's PermissionSchemeManager: the schemes' grants; every project has the default scheme.
package com.atlassian.jira.permission;

import com.atlassian.jira.project.Project;

public class PermissionSchemeManager {
    private final PermissionScheme defaultScheme = new PermissionScheme("Default Permission Scheme");

    public PermissionScheme getDefaultScheme() {
        return defaultScheme;
    }

    /**
     * Ignores the project; Jira returns the project's own scheme instead.
     */
    public PermissionScheme getSchemeFor(Project project) {
        return defaultScheme;
    }

    public void createSchemeEntry(PermissionScheme scheme, PermissionGrant grant) {
        scheme.grants.addIfAbsent(grant);
    }

    public void deleteSchemeEntry(PermissionScheme scheme, PermissionGrant grant) {
        scheme.grants.remove(grant);
    }
}
