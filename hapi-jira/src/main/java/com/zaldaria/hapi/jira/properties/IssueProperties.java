/*
 * Builds the entity properties of an issue, stored under "IssueProperty" and keyed by the issue
 * id. The checked form passes EntityProperties a check that needs Edit Issues on the issue, and
 * the OverrideSecurity form passes an empty check. The check runs only when a property is written,
 * so reads through getJson are not restricted.
 */
package com.zaldaria.hapi.jira.properties;

import com.atlassian.jira.entity.property.JsonEntityPropertyManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Entity properties of issues: editing them takes the right to edit the issue.
 */
@Named
public class IssueProperties {
    private final JsonEntityPropertyManager jsonEntityPropertyManager;
    private final PermissionManager permissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public IssueProperties(JsonEntityPropertyManager jsonEntityPropertyManager, PermissionManager permissionManager,
                           JiraAuthenticationContext authenticationContext) {
        this.jsonEntityPropertyManager = jsonEntityPropertyManager;
        this.permissionManager = permissionManager;
        this.authenticationContext = authenticationContext;
    }

    public EntityProperties getEntityProperties(Issue issue) {
        // The check is deferred inside the lambda, so it runs at each write against whoever is
        // logged in then.
        return new EntityProperties(jsonEntityPropertyManager, "IssueProperty", issue.getId(), () -> checkCanEdit(issue));
    }

    public EntityProperties getEntityPropertiesOverrideSecurity(Issue issue) {
        // The empty check lets every write through.
        return new EntityProperties(jsonEntityPropertyManager, "IssueProperty", issue.getId(), () -> { });
    }

    private void checkCanEdit(Issue issue) {
        if (!permissionManager.hasPermission(ProjectPermissions.EDIT_ISSUES, issue, authenticationContext.getLoggedInUser())) {
            // The message names the user and the issue key.
            throw new SecurityException(authenticationContext.getLoggedInUser() + " may not edit the properties of " + issue.getKey());
        }
    }
}
