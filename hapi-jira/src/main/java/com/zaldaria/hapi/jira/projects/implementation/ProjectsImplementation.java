/*
 * Changes a project by building a new Project from a ProjectUpdateDelegate and passing it to
 * ProjectManager.updateProject. update runs the caller's closure on a delegate prefilled with the
 * current values. archive and restore reuse the same save path with the values unchanged and only
 * the archived flag set. Each public method checks the logged-in user's permission before it
 * touches anything.
 */
package com.zaldaria.hapi.jira.projects.implementation;

import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;

import groovy.lang.Closure;

import javax.inject.Inject;
import javax.inject.Named;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

/**
 * Serves ProjectExtensions. Updating takes the logged-in user's right to administer the project;
 * archiving, restoring and deleting take the global administer permission.
 */
@Named
public class ProjectsImplementation {
    private final ProjectManager projectManager;
    private final PermissionManager permissionManager;
    private final GlobalPermissionManager globalPermissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public ProjectsImplementation(ProjectManager projectManager, PermissionManager permissionManager,
                                  GlobalPermissionManager globalPermissionManager, JiraAuthenticationContext authenticationContext) {
        this.projectManager = projectManager;
        this.permissionManager = permissionManager;
        this.globalPermissionManager = globalPermissionManager;
        this.authenticationContext = authenticationContext;
    }

    public Project update(Project project, Closure<?> specification) {
        // The permission is checked before the closure runs, so a refused user's closure never
        // executes.
        check(permissionManager.hasPermission(ProjectPermissions.ADMINISTER_PROJECTS, project, authenticationContext.getLoggedInUser()));
        ProjectUpdateDelegate delegate = new ProjectUpdateDelegate(project);
        // DefaultGroovyMethods.with makes the delegate receive the closure's assignments, for
        // example name = "Ops" sets delegate.name.
        DefaultGroovyMethods.with(delegate, specification);
        // The current archived flag is passed on, so updating an archived project leaves it
        // archived.
        return save(project, delegate, project.isArchived());
    }

    public void archive(Project project) {
        check(globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser()));
        save(project, new ProjectUpdateDelegate(project), true);
    }

    public void restore(Project project) {
        check(globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser()));
        save(project, new ProjectUpdateDelegate(project), false);
    }

    public void delete(Project project) {
        check(globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser()));
        projectManager.removeProject(project);
    }

    /**
     * The id always comes from the original project, so a changed key still updates the same
     * project. The new Project object is returned, not the argument.
     */
    private Project save(Project project, ProjectUpdateDelegate d, boolean archived) {
        Project saved = new Project(project.getId(), d.uniqueKey, d.name, d.projectTypeKey, d.lead, d.description, d.url,
                d.assigneeType, d.avatarId, archived);
        projectManager.updateProject(saved);
        return saved;
    }

    private void check(boolean permitted) {
        if (!permitted) {
            // The message names the logged-in user, not the project.
            throw new SecurityException(authenticationContext.getLoggedInUser() + " may not change this project");
        }
    }
}
