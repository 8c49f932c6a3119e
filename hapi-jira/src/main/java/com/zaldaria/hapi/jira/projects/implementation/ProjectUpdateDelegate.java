/*
 * Holds the project details that an update closure edits. The constructor copies every value from
 * the current project, so any field the closure leaves alone keeps its value when
 * ProjectsImplementation rebuilds the project from these fields.
 */
package com.zaldaria.hapi.jira.projects.implementation;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.type.ProjectTypeKey;
import com.atlassian.jira.user.ApplicationUser;

/**
 * What {@code project.update { ... }} changes; it starts from the project's current details.
 */
public class ProjectUpdateDelegate {
    public String uniqueKey;
    public String name;
    public ProjectTypeKey projectTypeKey;
    public ApplicationUser lead;
    public String description;
    public String url;
    public Long assigneeType;
    public Long avatarId;

    /**
     * The constructor is package-private, so only code in this package creates the delegate.
     */
    ProjectUpdateDelegate(Project project) {
        uniqueKey = project.getKey();
        name = project.getName();
        projectTypeKey = project.getProjectTypeKey();
        lead = project.getProjectLead();
        description = project.getDescription();
        url = project.getUrl();
        assigneeType = project.getAssigneeType();
        avatarId = project.getAvatarId();
    }

    /**
     * This setter lets the closure write avatarId as a method call, for example avatarId 10100.
     * The other fields are assigned directly.
     */
    public void avatarId(Long avatarId) {
        this.avatarId = avatarId;
    }
}
