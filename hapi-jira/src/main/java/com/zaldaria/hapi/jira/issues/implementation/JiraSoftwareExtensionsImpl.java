/*
 * Reads and changes Jira Software fields of issues for the logged-in user. Every method goes
 * through check, which tests a project permission and returns the issue reloaded from the manager.
 * Fields are found by type key, except the flag field, which is found by its name. getStories
 * scans every issue the manager returns for an epic link to the given epic.
 */
package com.zaldaria.hapi.jira.issues.implementation;

import com.atlassian.greenhopper.service.sprint.Sprint;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Jira Software fields of issues as the logged-in user: sprints, epic name and link, the stories
 * of an epic, and the flag (the "Flagged" field holding "Impediment"). Reading needs the right to
 * browse the issue, flagging the right to edit it. Built in the Jira Software child context, so not
 * scanned.
 */
public class JiraSoftwareExtensionsImpl {
    private static final String SPRINTS = "com.pyxis.greenhopper.jira:gh-sprint";
    private static final String EPIC_NAME = "com.pyxis.greenhopper.jira:gh-epic-label";
    private static final String EPIC_LINK = "com.pyxis.greenhopper.jira:gh-epic-link";
    /**
     * A field name, not a type key: flagged() finds the first field with this name.
     */
    private static final String FLAGGED = "Flagged";

    private final CustomFieldManager customFieldManager;
    private final IssueManager issueManager;
    private final PermissionManager permissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public JiraSoftwareExtensionsImpl(CustomFieldManager customFieldManager, IssueManager issueManager,
                                      PermissionManager permissionManager, JiraAuthenticationContext authenticationContext) {
        this.customFieldManager = customFieldManager;
        this.issueManager = issueManager;
        this.permissionManager = permissionManager;
        this.authenticationContext = authenticationContext;
    }

    @SuppressWarnings("unchecked")
    public Collection<Sprint> getSprints(Issue issue) {
        Object sprints = value(issue, SPRINTS);
        // No sprint value reads as an empty list.
        return sprints == null ? Collections.emptyList() : (Collection<Sprint>) sprints;
    }

    public String getEpicName(Issue issue) {
        return (String) value(issue, EPIC_NAME);
    }

    public Issue getEpic(Issue issue) {
        Issue epic = (Issue) value(issue, EPIC_LINK);
        // The linked epic is reloaded by id so the caller gets its stored state; no link gives
        // null.
        return epic == null ? null : issueManager.getIssueObject(epic.getId());
    }

    public Collection<Issue> getStories(Issue epic) {
        check(ProjectPermissions.BROWSE_PROJECTS, epic);
        CustomField epicLink = CustomFieldsByType.get(customFieldManager, EPIC_LINK);
        // Goes through every issue the manager returns, keeping one when its epic link holds an
        // issue with the epic's id and the user may browse it; stories the user may not browse are
        // left out without error.
        return issueManager.getIssueObjects().stream()
                .filter(story -> story.getCustomFieldValue(epicLink) instanceof Issue
                        && ((Issue) story.getCustomFieldValue(epicLink)).getId().equals(epic.getId())
                        && permissionManager.hasPermission(ProjectPermissions.BROWSE_PROJECTS, story, authenticationContext.getLoggedInUser()))
                .collect(Collectors.toList());
    }

    public void flag(Issue issue) {
        // Flagging stores a one-item list holding Impediment; isFlagged treats any non-empty list
        // as flagged.
        setFlagged(issue, Collections.singletonList("Impediment"));
    }

    public void unflag(Issue issue) {
        // Stores null, which isFlagged reads as not flagged.
        setFlagged(issue, null);
    }

    public boolean isFlagged(Issue issue) {
        Object flags = check(ProjectPermissions.BROWSE_PROJECTS, issue).getCustomFieldValue(flagged());
        // Null or an empty list means not flagged; the value is read as a List.
        return flags != null && !((List<?>) flags).isEmpty();
    }

    private void setFlagged(Issue issue, Object flags) {
        // EDIT_ISSUES is checked and the flag set on a fresh copy, so other unsaved changes on the
        // caller's object are not stored with it.
        MutableIssue stored = check(ProjectPermissions.EDIT_ISSUES, issue);
        stored.setCustomFieldValue(flagged(), flags);
        issueManager.updateIssue(authenticationContext.getLoggedInUser(), stored);
    }

    private CustomField flagged() {
        return customFieldManager.getCustomFieldObjectsByName(FLAGGED).stream().findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No custom field " + FLAGGED));
    }

    private Object value(Issue issue, String typeKey) {
        // Reading any field needs BROWSE_PROJECTS, and the value comes from the freshly loaded
        // issue.
        return check(ProjectPermissions.BROWSE_PROJECTS, issue).getCustomFieldValue(CustomFieldsByType.get(customFieldManager, typeKey));
    }

    /** The issue as stored now, once the logged-in user holds the permission on it. */
    private MutableIssue check(ProjectPermissionKey permission, Issue issue) {
        ApplicationUser user = authenticationContext.getLoggedInUser();
        if (!permissionManager.hasPermission(permission, issue, user)) {
            throw new SecurityException(user + " lacks " + permission + " on " + issue);
        }
        return issueManager.getIssueObject(issue.getId());
    }
}
