/*
 * Adds, updates and deletes issue comments. Each public method without OverrideSecurity first
 * checks a project permission for the logged-in user and throws SecurityException without it. Each
 * then runs the caller's closure with tap against a new delegate, which becomes the closure's
 * delegate and is returned afterwards. Overloads without a closure pass Closure.IDENTITY, which
 * leaves the delegate as created. Update applies only what its closure set.
 */
package com.zaldaria.hapi.jira.comments.implementation;

import com.atlassian.jira.auditing.AuditingManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.user.ApplicationUser;
import com.zaldaria.hapi.jira.issues.delegate.comment.DeleteCommentDelegate;
import com.zaldaria.hapi.jira.issues.delegate.comment.StandaloneCreateCommentDelegate;
import com.zaldaria.hapi.jira.issues.delegate.comment.UpdateCommentDelegate;

import groovy.lang.Closure;

import javax.inject.Inject;
import javax.inject.Named;

import static org.codehaus.groovy.runtime.DefaultGroovyMethods.tap;

/**
 * Serves the comment extensions: adds, updates and deletes comments as the logged-in user. A
 * deletion is recorded in the audit log with the audit fields its closure gives.
 */
@Named
public class CommentsImplementation {
    private final JiraAuthenticationContext authenticationContext;
    private final PermissionManager permissionManager;
    private final CommentManager commentManager;
    private final GroupManager groupManager;
    private final AuditingManager auditingManager;

    @Inject
    public CommentsImplementation(JiraAuthenticationContext authenticationContext, PermissionManager permissionManager,
                                  CommentManager commentManager, GroupManager groupManager, AuditingManager auditingManager) {
        this.authenticationContext = authenticationContext;
        this.permissionManager = permissionManager;
        this.commentManager = commentManager;
        this.groupManager = groupManager;
        this.auditingManager = auditingManager;
    }

    public Comment add(Issue issue, String body) {
        return add(issue, body, Closure.IDENTITY);
    }

    public Comment add(Issue issue, String body, Closure<?> specification) {
        ApplicationUser user = check(ProjectPermissions.ADD_COMMENTS, issue);
        tap(new StandaloneCreateCommentDelegate(), specification);
        // The comment is created with no group or role restriction. The last argument, true, asks
        // the manager to dispatch its event.
        return commentManager.create(issue, user, body, null, null, true);
    }

    public void delete(Comment comment) {
        delete(comment, Closure.IDENTITY);
    }

    public void delete(Comment comment, Closure<?> specification) {
        check(ProjectPermissions.DELETE_ALL_COMMENTS, comment.getIssue());
        // The check comes first, so without permission the comment is neither deleted nor audited.
        deleteOverrideSecurity(comment, specification);
    }

    public void deleteOverrideSecurity(Comment comment) {
        deleteOverrideSecurity(comment, Closure.IDENTITY);
    }

    public void deleteOverrideSecurity(Comment comment, Closure<?> specification) {
        // The closure runs before deletion, so an exception from it leaves the comment in place.
        // The audit record is stored only after the delete succeeds. Its text is built from the
        // comment id, the issue key and the logged-in user's name, and its fields come from the
        // closure.
        DeleteCommentDelegate delegate = tap(new DeleteCommentDelegate(), specification);
        commentManager.delete(comment);
        auditingManager.store("Comment " + comment.getId() + " on " + comment.getIssue().getKey() + " deleted by "
                + authenticationContext.getLoggedInUser().getName(), delegate.getAuditFields());
    }

    public void update(Comment comment, Closure<?> specification) {
        check(ProjectPermissions.EDIT_ALL_COMMENTS, comment.getIssue());
        UpdateCommentDelegate delegate = tap(new UpdateCommentDelegate(), specification);
        String group = delegate.getRestrictedToGroup();
        // The group is validated before anything changes, so an unknown group leaves the comment
        // untouched. A null body or group keeps the current value: a closure that sets only the
        // body keeps the existing group level.
        if (group != null && groupManager.getGroup(group) == null) {
            throw new IllegalArgumentException("No group named " + group);
        }
        if (delegate.getBody() != null) {
            comment.setBody(delegate.getBody());
        }
        if (group != null) {
            comment.setGroupLevel(group);
        }
        // true asks the manager to dispatch an update event.
        commentManager.update(comment, true);
    }

    private ApplicationUser check(ProjectPermissionKey permission, Issue issue) {
        ApplicationUser user = authenticationContext.getLoggedInUser();
        // The checked user is returned so add authors the comment as that same user.
        if (!permissionManager.hasPermission(permission, issue, user)) {
            throw new SecurityException(user + " lacks " + permission + " on " + issue.getKey());
        }
        return user;
    }
}
