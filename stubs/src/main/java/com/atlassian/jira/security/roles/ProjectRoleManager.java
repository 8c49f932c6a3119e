// Stand-in for the host's ProjectRoleManager: the roles and, per project, the users in each.
package com.atlassian.jira.security.roles;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ProjectRoleManager {
    private final Map<String, ProjectRole> roles = new LinkedHashMap<>();
    private final Set<String> actors = new HashSet<>();

    public synchronized ProjectRole createRole(String name) {
        return roles.computeIfAbsent(name, n -> new ProjectRole(10000L + roles.size(), n));
    }

    public synchronized ProjectRole getProjectRole(String name) {
        return roles.get(name);
    }

    public synchronized ProjectRole getProjectRole(Long id) {
        for (ProjectRole role : roles.values()) {
            if (role.getId().equals(id)) {
                return role;
            }
        }
        return null;
    }

    public synchronized void addActor(ProjectRole role, Project project, ApplicationUser user) {
        actors.add(actor(role, project, user));
    }

    public synchronized boolean isUserInProjectRole(ApplicationUser user, ProjectRole role, Project project) {
        return user != null && actors.contains(actor(role, project, user));
    }

    private static String actor(ProjectRole role, Project project, ApplicationUser user) {
        return role.getId() + "/" + project.getId() + "/" + user.getKey();
    }
}
