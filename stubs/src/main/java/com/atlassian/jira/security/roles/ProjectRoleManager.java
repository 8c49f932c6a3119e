// Stand-in for the host's ProjectRoleManager: the roles and, per project, the users in each.
package com.atlassian.jira.security.roles;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ProjectRoleManager {
    private final Map<String, ProjectRole> roles = new ConcurrentHashMap<>();
    private final Set<String> actors = ConcurrentHashMap.newKeySet();

    public ProjectRole createRole(String name) {
        return roles.computeIfAbsent(name, n -> new ProjectRole(10000L + roles.size(), n));
    }

    public ProjectRole getProjectRole(String name) {
        return roles.get(name);
    }

    public ProjectRole getProjectRole(Long id) {
        return roles.values().stream().filter(role -> role.getId().equals(id)).findFirst().orElse(null);
    }

    public void addActor(ProjectRole role, Project project, ApplicationUser user) {
        actors.add(role.getId() + "/" + project.getId() + "/" + user.getKey());
    }

    /**
     * Only users added directly count here, whereas Jira also counts the members of groups added
     * to the role.
     */
    public boolean isUserInProjectRole(ApplicationUser user, ProjectRole role, Project project) {
        return user != null && actors.contains(role.getId() + "/" + project.getId() + "/" + user.getKey());
    }
}
