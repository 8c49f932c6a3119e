// Stand-in for the host's MutableIssue: an issue's fields, and those changed on a screen but not yet stored.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.HashMap;
import java.util.Map;

public class MutableIssue implements Issue {
    private Long id;
    private String key;
    private String summary;
    private Project projectObject;
    private IssueType issueType;
    private Status status;
    private ApplicationUser assignee;
    private Issue parentObject;
    private boolean archived;
    private final Map<CustomField, Object> customFieldValues = new HashMap<>();
    private final Map<String, Object> modifiedFields = new HashMap<>();

    public MutableIssue() {
    }

    /** A copy of the stored fields, as the issue manager hands an issue out. */
    public MutableIssue(MutableIssue issue) {
        id = issue.id;
        key = issue.key;
        summary = issue.summary;
        projectObject = issue.projectObject;
        issueType = issue.issueType;
        status = issue.status;
        assignee = issue.assignee;
        parentObject = issue.parentObject;
        archived = issue.archived;
        customFieldValues.putAll(issue.customFieldValues);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Project getProjectObject() {
        return projectObject;
    }

    public void setProjectObject(Project projectObject) {
        this.projectObject = projectObject;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    public void setIssueType(IssueType issueType) {
        this.issueType = issueType;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ApplicationUser getAssignee() {
        return assignee;
    }

    public void setAssignee(ApplicationUser assignee) {
        this.assignee = assignee;
    }

    public Issue getParentObject() {
        return parentObject;
    }

    public void setParentObject(Issue parentObject) {
        this.parentObject = parentObject;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public Object getCustomFieldValue(CustomField customField) {
        return customFieldValues.get(customField);
    }

    public void setCustomFieldValue(CustomField customField, Object value) {
        customFieldValues.put(customField, value);
    }

    /** Values entered on the current transition or create screen, by field id ("issuelinks", "attachment"). */
    public Map<String, Object> getModifiedFields() {
        // Setters here leave this map untouched, and the copy constructor starts it empty; in Jira
        // each setter records its change here as a ModifiedValue, which the issue update then
        // stores.
        return modifiedFields;
    }

    @Override
    public String toString() {
        return key;
    }
}
