/*
 * Looks up a project by key through the ProjectManager bean, which StaticBeanAccessor fetches on
 * each call. An unknown key becomes IllegalArgumentException instead of a null return.
 */
package com.zaldaria.hapi.jira.projects;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.elvera.spring.StaticBeanAccessor;

/**
 * Looks projects up for code that Spring does not create.
 */
public final class Projects {
    /**
     * The constructor is private because the class offers only a static method.
     */
    private Projects() {
    }

    public static Project getByKey(String key) {
        Project project = StaticBeanAccessor.getBean(ProjectManager.class).getProjectObjByKey(key);
        if (project == null) {
            throw new IllegalArgumentException("No project with key " + key);
        }
        return project;
    }
}
