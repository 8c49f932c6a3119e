// Stand-in for the host's ProjectManager: the projects, held in memory by id.
package com.atlassian.jira.project;

import com.atlassian.jira.project.type.ProjectTypeKey;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProjectManager {
    private final Map<Long, Project> projects = new LinkedHashMap<>();
    private long nextId = 10000;

    public synchronized Project createProject(String key, String name, ApplicationUser lead) {
        Project project = new Project(nextId++, key, name, ProjectTypeKey.SOFTWARE, lead, null, null, 2L, null, false);
        projects.put(project.getId(), project);
        return project;
    }

    public synchronized void updateProject(Project project) {
        projects.put(project.getId(), project);
    }

    public synchronized void removeProject(Project project) {
        projects.remove(project.getId());
    }

    public synchronized Project getProjectObj(Long id) {
        return projects.get(id);
    }

    public synchronized Project getProjectObjByKey(String key) {
        for (Project project : projects.values()) {
            if (project.getKey().equalsIgnoreCase(key)) {
                return project;
            }
        }
        return null;
    }

    public synchronized List<Project> getProjectObjects() {
        return new ArrayList<>(projects.values());
    }
}
