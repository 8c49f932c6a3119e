package com.zaldaria.hapi.jira.projects.implementation;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.type.ProjectTypeKey;
import com.atlassian.jira.user.ApplicationUser;

/**
 * What {@code project.update { ... }} changes; it starts from the project's current details.
 */
public class ProjectUpdateDelegate {
    private String uniqueKey;
    private String name;
    private ProjectTypeKey projectTypeKey;
    private ApplicationUser lead;
    private String description;
    private String url;
    private Long assigneeType;
    private Long avatarId;

    public ProjectUpdateDelegate(Project project) {
        uniqueKey = project.getKey();
        name = project.getName();
        projectTypeKey = project.getProjectTypeKey();
        lead = project.getProjectLead();
        description = project.getDescription();
        url = project.getUrl();
        assigneeType = project.getAssigneeType();
        avatarId = project.getAvatarId();
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProjectTypeKey getProjectTypeKey() {
        return projectTypeKey;
    }

    public void setProjectTypeKey(ProjectTypeKey projectTypeKey) {
        this.projectTypeKey = projectTypeKey;
    }

    public ApplicationUser getLead() {
        return lead;
    }

    public void setLead(ApplicationUser lead) {
        this.lead = lead;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getAssigneeType() {
        return assigneeType;
    }

    public void setAssigneeType(Long assigneeType) {
        this.assigneeType = assigneeType;
    }

    public Long getAvatarId() {
        return avatarId;
    }

    public void avatarId(Long avatarId) {
        this.avatarId = avatarId;
    }
}
