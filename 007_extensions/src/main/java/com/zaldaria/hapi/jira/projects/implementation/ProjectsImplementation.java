package com.zaldaria.hapi.jira.projects.implementation;

import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.project.archiving.ArchivedProjectService;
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
    private final ArchivedProjectService archivedProjectService;
    private final PermissionManager permissionManager;
    private final GlobalPermissionManager globalPermissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public ProjectsImplementation(ProjectManager projectManager, ArchivedProjectService archivedProjectService,
                                  PermissionManager permissionManager, GlobalPermissionManager globalPermissionManager,
                                  JiraAuthenticationContext authenticationContext) {
        this.projectManager = projectManager;
        this.archivedProjectService = archivedProjectService;
        this.permissionManager = permissionManager;
        this.globalPermissionManager = globalPermissionManager;
        this.authenticationContext = authenticationContext;
    }

    public Project update(Project project, Closure<?> specification) {
        check(permissionManager.hasPermission(ProjectPermissions.ADMINISTER_PROJECTS, project, authenticationContext.getLoggedInUser()));
        ProjectUpdateDelegate delegate = new ProjectUpdateDelegate(project);
        DefaultGroovyMethods.with(delegate, specification);
        Project updated = new Project(project.getId(), delegate.getUniqueKey(), delegate.getName(), delegate.getProjectTypeKey(),
                delegate.getLead(), delegate.getDescription(), delegate.getUrl(), delegate.getAssigneeType(),
                delegate.getAvatarId(), project.isArchived());
        projectManager.updateProject(updated);
        return updated;
    }

    public void archive(Project project) {
        check(isAdministrator());
        archivedProjectService.archiveProject(project);
    }

    public void restore(Project project) {
        check(isAdministrator());
        archivedProjectService.restoreProject(project);
    }

    public void delete(Project project) {
        check(isAdministrator());
        projectManager.removeProject(project);
    }

    private boolean isAdministrator() {
        return globalPermissionManager.hasPermission(GlobalPermissionKey.ADMINISTER, authenticationContext.getLoggedInUser());
    }

    private void check(boolean permitted) {
        if (!permitted) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " may not change this project");
        }
    }
}
