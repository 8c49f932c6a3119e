// Stand-in for the host's ProjectManager: the projects, held in memory by id.
package com.atlassian.jira.project;

import com.atlassian.jira.project.type.ProjectTypeKey;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProjectManager {
    private final Map<Long, Project> projects = new ConcurrentHashMap<>();

    public void createProject(String key, String name, ApplicationUser lead) {
        // Ids here are 10000 plus the number of stored projects, not ids that the host's database
        // assigns.
        updateProject(new Project(10000L + projects.size(), key, name, ProjectTypeKey.SOFTWARE, lead, null, null, 2L, null, false));
    }

    public void updateProject(Project project) {
        projects.put(project.getId(), project);
    }

    public void removeProject(Project project) {
        projects.remove(project.getId());
    }

    public Project getProjectObjByKey(String key) {
        return projects.values().stream().filter(project -> project.getKey().equalsIgnoreCase(key)).findFirst().orElse(null);
    }
}
