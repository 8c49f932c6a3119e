// Stand-in for the host's Issue.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

/**
 * Jira's Issue declares many more getters; only these exist here.
 */
public interface Issue {
    Project getProjectObject();

    Long getId();

    String getKey();

    String getSummary();

    IssueType getIssueType();

    Status getStatus();

    ApplicationUser getAssignee();

    Issue getParentObject();

    boolean isArchived();

    Object getCustomFieldValue(CustomField customField);
}
