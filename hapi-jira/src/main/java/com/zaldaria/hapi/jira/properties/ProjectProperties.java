/*
 * Builds the entity properties of a project, stored under "ProjectProperty" and keyed by the
 * project id. The checked form passes EntityProperties a check that needs Administer Projects on
 * that project, and the OverrideSecurity form passes an empty check. The check runs only when a
 * property is written, so reading through getJson needs no permission.
 */
package com.zaldaria.hapi.jira.properties;

import com.atlassian.jira.entity.property.JsonEntityPropertyManager;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Entity properties of projects: editing them takes the right to administer the project.
 */
@Named
public class ProjectProperties {
    private final JsonEntityPropertyManager jsonEntityPropertyManager;
    private final PermissionManager permissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public ProjectProperties(JsonEntityPropertyManager jsonEntityPropertyManager, PermissionManager permissionManager,
                             JiraAuthenticationContext authenticationContext) {
        this.jsonEntityPropertyManager = jsonEntityPropertyManager;
        this.permissionManager = permissionManager;
        this.authenticationContext = authenticationContext;
    }

    public EntityProperties getEntityProperties(Project project) {
        // The lambda defers the permission test to each write, using the user logged in at that
        // moment.
        return new EntityProperties(jsonEntityPropertyManager, "ProjectProperty", project.getId(), () -> checkCanEdit(project));
    }

    public EntityProperties getEntityPropertiesOverrideSecurity(Project project) {
        // The empty check lets every write through.
        return new EntityProperties(jsonEntityPropertyManager, "ProjectProperty", project.getId(), () -> { });
    }

    private void checkCanEdit(Project project) {
        if (!permissionManager.hasPermission(ProjectPermissions.ADMINISTER_PROJECTS, project, authenticationContext.getLoggedInUser())) {
            // The project appears in the message through its toString.
            throw new SecurityException(authenticationContext.getLoggedInUser() + " may not edit the properties of " + project);
        }
    }
}
