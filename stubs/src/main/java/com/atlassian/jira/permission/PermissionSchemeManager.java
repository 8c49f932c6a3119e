// Stand-in for the host's PermissionSchemeManager: the schemes' grants and the scheme of each project.
package com.atlassian.jira.permission;

import com.atlassian.jira.project.Project;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionSchemeManager {
    private final PermissionScheme defaultScheme = new PermissionScheme(0L, "Default Permission Scheme");
    private final Map<Long, PermissionScheme> projectSchemes = new ConcurrentHashMap<>();

    public PermissionScheme getDefaultScheme() {
        return defaultScheme;
    }

    public void addSchemeToProject(Project project, PermissionScheme scheme) {
        projectSchemes.put(project.getId(), scheme);
    }

    public PermissionScheme getSchemeFor(Project project) {
        return projectSchemes.getOrDefault(project.getId(), defaultScheme);
    }

    public void createSchemeEntry(PermissionScheme scheme, PermissionGrant grant) {
        synchronized (scheme) {
            if (!scheme.grants.contains(grant)) {
                scheme.grants.add(grant);
            }
        }
    }

    public void deleteSchemeEntry(PermissionScheme scheme, PermissionGrant grant) {
        synchronized (scheme) {
            scheme.grants.remove(grant);
        }
    }
}
