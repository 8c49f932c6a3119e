/*
 * Runs issue operations for the logged-in user, each checking a project permission on the issue
 * first and throwing SecurityException when it is missing; the OverrideSecurity variants skip that
 * check. Operations that take a closure run it against a fresh delegate with tap. Apply then
 * copies the delegate's custom field values onto a loaded issue before the manager call stores it.
 * Update and transition reload the issue afterwards, so callers get its stored state rather than
 * the object they passed in.
 */
package com.zaldaria.hapi.jira.issues.implementation;

import com.atlassian.jira.config.SubTaskManager;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueFactory;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.archiving.ArchivedIssueService;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.issue.comments.CommentManager;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.watchers.WatcherManager;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.workflow.IssueWorkflowManager;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.UrlMode;
import com.opensymphony.workflow.loader.ActionDescriptor;
import com.zaldaria.hapi.jira.issues.IssueArchivalDelegate;
import com.zaldaria.hapi.jira.issues.delegate.AbstractIssuesDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueCreationDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueDeletionDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueTransitionDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueUpdateDelegate;

import groovy.lang.Closure;

import java.util.Collection;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

import static org.codehaus.groovy.runtime.DefaultGroovyMethods.tap;

/**
 * Serves IssueExtensions and MutableIssueExtensions.set: edits, transitions, deletes, archives and
 * watchers of an issue, as the logged-in user. A closure runs against a new delegate first; the
 * custom field values it holds are set on the issue.
 */
@Named
public class IssuesImplementation {
    private final JiraAuthenticationContext authenticationContext;
    private final PermissionManager permissionManager;
    private final IssueManager issueManager;
    private final IssueFactory issueFactory;
    private final IssueWorkflowManager issueWorkflowManager;
    private final SubTaskManager subTaskManager;
    private final WatcherManager watcherManager;
    private final ArchivedIssueService archivedIssueService;
    private final CommentManager commentManager;
    private final CustomFieldManager customFieldManager;
    private final UserManager userManager;
    private final ApplicationProperties applicationProperties;

    @Inject
    public IssuesImplementation(JiraAuthenticationContext authenticationContext, PermissionManager permissionManager,
                                IssueManager issueManager, IssueFactory issueFactory, IssueWorkflowManager issueWorkflowManager,
                                SubTaskManager subTaskManager, WatcherManager watcherManager,
                                ArchivedIssueService archivedIssueService, CommentManager commentManager,
                                CustomFieldManager customFieldManager, UserManager userManager,
                                ApplicationProperties applicationProperties) {
        this.authenticationContext = authenticationContext;
        this.permissionManager = permissionManager;
        this.issueManager = issueManager;
        this.issueFactory = issueFactory;
        this.issueWorkflowManager = issueWorkflowManager;
        this.subTaskManager = subTaskManager;
        this.watcherManager = watcherManager;
        this.archivedIssueService = archivedIssueService;
        this.commentManager = commentManager;
        this.customFieldManager = customFieldManager;
        this.userManager = userManager;
        this.applicationProperties = applicationProperties;
    }

    public Issue update(Issue issue, Closure<?> specification) {
        // The permission is checked on the caller's issue object, but the values are set on a
        // freshly loaded copy, so edits the caller made to its own object are not stored.
        ApplicationUser user = check(ProjectPermissions.EDIT_ISSUES, issue);
        issueManager.updateIssue(user, set(issueManager.getIssueObject(issue.getId()), specification));
        // Reloads after storing so the returned issue reflects what the manager saved.
        return issueManager.getIssueObject(issue.getId());
    }

    /** Sets what the closure holds on the issue, without storing it. */
    public MutableIssue set(MutableIssue issue, Closure<?> specification) {
        // tap runs the closure with the delegate and returns the delegate, so apply sees every
        // value the closure set; nothing is stored until the caller passes the issue to a manager.
        return apply(tap(new IssueUpdateDelegate(issue), specification), issue);
    }

    public Issue transition(Issue issue, String actionName) {
        // Closure.IDENTITY sets no values on the delegate, so only the action itself runs.
        return transition(issue, actionName, Closure.IDENTITY);
    }

    public Issue transition(Issue issue, String actionName, Closure<?> specification) {
        // Only actions available to the logged-in user on the stored issue are searched, and the
        // first with the exact name wins; the permission check happens in the id overload.
        ActionDescriptor action = issueWorkflowManager.getAvailableActions(issueManager.getIssueObject(issue.getId()), user()).stream()
                .filter(available -> available.getName().equals(actionName)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No workflow action named " + actionName + " for " + issue.getKey()));
        return transition(issue, action.getId(), specification);
    }

    public Issue transition(Issue issue, int actionId) {
        return transition(issue, actionId, Closure.IDENTITY);
    }

    public Issue transition(Issue issue, int actionId, Closure<?> specification) {
        ApplicationUser user = check(ProjectPermissions.TRANSITION_ISSUES, issue);
        MutableIssue stored = issueManager.getIssueObject(issue.getId());
        // Custom field values are applied to the stored issue first, so the issue handed to the
        // workflow manager already carries them.
        issueWorkflowManager.transition(user, apply(tap(new IssueTransitionDelegate(stored), specification), stored), actionId);
        return issueManager.getIssueObject(issue.getId());
    }

    public void delete(Issue issue) {
        delete(issue, Closure.IDENTITY);
    }

    public void delete(Issue issue, Closure<?> specification) {
        ApplicationUser user = check(ProjectPermissions.DELETE_ISSUES, issue);
        // The closure runs after the permission check and before deletion, so an exception in it
        // leaves the issue in place.
        tap(new IssueDeletionDelegate(), specification);
        issueManager.deleteIssue(user, issue);
    }

    public Issue createSubTask(Issue parent, String issueTypeName, Closure<?> specification) {
        ApplicationUser user = check(ProjectPermissions.CREATE_ISSUES, parent);
        // Matches only sub-task issue types, by exact name, taking the first on duplicates.
        IssueType issueType = subTaskManager.getSubTaskIssueTypeObjects().stream()
                .filter(type -> type.getName().equals(issueTypeName)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No sub-task issue type named " + issueTypeName));
        MutableIssue subTask = issueFactory.getIssue();
        // Project, type and parent are set before the closure runs, so the closure's delegate sees
        // them on the new issue.
        subTask.setProjectObject(parent.getProjectObject());
        subTask.setIssueType(issueType);
        subTask.setParentObject(parent);
        return issueManager.createIssueObject(user, apply(tap(new IssueCreationDelegate(subTask), specification), subTask));
    }

    public String getUrl(Issue issue) {
        return getUrl(issue, UrlMode.CANONICAL);
    }

    public String getUrl(Issue issue, UrlMode urlMode) {
        // For example, a key of ABC-7 gives the base URL for the mode followed by /browse/ABC-7.
        return applicationProperties.getBaseUrl(urlMode) + "/browse/" + issue.getKey();
    }

    public void archive(Issue issue) {
        archive(issue, Closure.IDENTITY);
    }

    public void archive(Issue issue, Closure<?> specification) {
        archivedIssueService.archiveIssue(archival(issue, specification), issue);
    }

    public void restore(Issue issue) {
        restore(issue, Closure.IDENTITY);
    }

    public void restore(Issue issue, Closure<?> specification) {
        archivedIssueService.restoreIssue(archival(issue, specification), issue);
    }

    public void addWatcher(Issue issue, String username) {
        // The user name is resolved before the permission check, so an unknown name throws
        // IllegalArgumentException even without the permission.
        addWatcher(issue, user(username));
    }

    public void addWatcherOverrideSecurity(Issue issue, String username) {
        addWatcherOverrideSecurity(issue, user(username));
    }

    public void addWatcher(Issue issue, ApplicationUser user) {
        // MANAGE_WATCHERS is checked only for the logged-in user; the user who starts watching can
        // be anyone.
        check(ProjectPermissions.MANAGE_WATCHERS, issue);
        addWatcherOverrideSecurity(issue, user);
    }

    public void addWatcherOverrideSecurity(Issue issue, ApplicationUser user) {
        // No permission check here; callers that need one go through addWatcher.
        watcherManager.startWatching(user, issue);
    }

    public void removeWatcher(Issue issue, String username) {
        removeWatcher(issue, user(username));
    }

    public void removeWatcherOverrideSecurity(Issue issue, String username) {
        removeWatcherOverrideSecurity(issue, user(username));
    }

    public void removeWatcher(Issue issue, ApplicationUser user) {
        check(ProjectPermissions.MANAGE_WATCHERS, issue);
        removeWatcherOverrideSecurity(issue, user);
    }

    public void removeWatcherOverrideSecurity(Issue issue, ApplicationUser user) {
        watcherManager.stopWatching(user, issue);
    }

    public Collection<ApplicationUser> getWatchers(Issue issue) {
        // Needs VIEW_VOTERS_AND_WATCHERS; the list comes unsorted from the watcher manager.
        check(ProjectPermissions.VIEW_VOTERS_AND_WATCHERS, issue);
        return getWatchersOverrideSecurity(issue);
    }

    public Collection<ApplicationUser> getWatchersOverrideSecurity(Issue issue) {
        return watcherManager.getWatchersUnsorted(issue);
    }

    /** The comments that the logged-in user may see. */
    public Collection<Comment> getComments(Issue issue) {
        // check returns the logged-in user, who is then the viewer whose comment visibility
        // filters the result.
        return commentManager.getCommentsForUser(issue, check(ProjectPermissions.BROWSE_PROJECTS, issue));
    }

    public Collection<Comment> getCommentsOverrideSecurity(Issue issue) {
        // All comments, with no permission check or visibility filter.
        return commentManager.getComments(issue);
    }

    public Object getCustomFieldValue(Issue issue, String customFieldName) {
        // Several fields may share a name; the first one found is read, with no permission check
        // on the issue.
        return issue.getCustomFieldValue(customFieldManager.getCustomFieldObjectsByName(customFieldName).stream().findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No custom field named " + customFieldName)));
    }

    public Object getCustomFieldValue(Issue issue, Long customFieldId) {
        // An unknown id gives null from the manager, turned into IllegalArgumentException here.
        return issue.getCustomFieldValue(Optional.ofNullable(customFieldManager.getCustomFieldObject(customFieldId))
                .orElseThrow(() -> new IllegalArgumentException("No custom field with id " + customFieldId)));
    }

    private ApplicationUser archival(Issue issue, Closure<?> specification) {
        // Archiving and restoring both need ADMINISTER_PROJECTS; the closure runs after the check
        // and before the service call, and the checked user is the one acting.
        ApplicationUser user = check(ProjectPermissions.ADMINISTER_PROJECTS, issue);
        tap(new IssueArchivalDelegate(), specification);
        return user;
    }

    private static MutableIssue apply(AbstractIssuesDelegate delegate, MutableIssue issue) {
        // Each entry of the delegate's map is copied as is, so a null value the delegate holds is
        // passed on to the issue as null.
        delegate.getCustomFieldValues().forEach(issue::setCustomFieldValue);
        return issue;
    }

    private ApplicationUser user() {
        return authenticationContext.getLoggedInUser();
    }

    private ApplicationUser user(String username) {
        // Unknown user names throw rather than passing a null user on to the managers.
        return Optional.ofNullable(userManager.getUserByName(username))
                .orElseThrow(() -> new IllegalArgumentException("No user named " + username));
    }

    private ApplicationUser check(ProjectPermissionKey permission, Issue issue) {
        // The logged-in user is read again for the check, the message and the result, all within
        // one call.
        if (!permissionManager.hasPermission(permission, issue, user())) {
            throw new SecurityException(user() + " lacks " + permission + " on " + issue.getKey());
        }
        return user();
    }
}
