/*
 * Builds the entity properties of a comment, stored under the entity name "CommentProperty" and
 * keyed by the comment id. The checked form hands EntityProperties a check that needs Edit All
 * Comments on the comment's issue, while the OverrideSecurity form hands it an empty one.
 * EntityProperties runs the check only when a property is written, so reading through getJson
 * needs no permission.
 */
package com.zaldaria.hapi.jira.properties;

import com.atlassian.jira.entity.property.JsonEntityPropertyManager;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Entity properties of comments: editing them takes the right to edit all comments of the issue's project.
 */
@Named
public class CommentProperties {
    private final JsonEntityPropertyManager jsonEntityPropertyManager;
    private final PermissionManager permissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public CommentProperties(JsonEntityPropertyManager jsonEntityPropertyManager, PermissionManager permissionManager,
                             JiraAuthenticationContext authenticationContext) {
        this.jsonEntityPropertyManager = jsonEntityPropertyManager;
        this.permissionManager = permissionManager;
        this.authenticationContext = authenticationContext;
    }

    public EntityProperties getEntityProperties(Comment comment) {
        // The lambda captures the comment, and the check runs at each write. The logged-in user is
        // therefore read at write time, not when this object is made.
        return new EntityProperties(jsonEntityPropertyManager, "CommentProperty", comment.getId(), () -> checkCanEdit(comment));
    }

    public EntityProperties getEntityPropertiesOverrideSecurity(Comment comment) {
        // The empty check lets every write through regardless of the user.
        return new EntityProperties(jsonEntityPropertyManager, "CommentProperty", comment.getId(), () -> { });
    }

    /**
     * Only Edit All Comments is tested, so the comment's own author is refused without it.
     */
    private void checkCanEdit(Comment comment) {
        if (!permissionManager.hasPermission(ProjectPermissions.EDIT_ALL_COMMENTS, comment.getIssue(), authenticationContext.getLoggedInUser())) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " may not edit the properties of comment " + comment.getId());
        }
    }
}
