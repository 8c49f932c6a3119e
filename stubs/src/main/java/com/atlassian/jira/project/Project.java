// Stand-in for the host's Project: one state of a project, as the ProjectManager holds it.
package com.atlassian.jira.project;

import com.atlassian.jira.project.type.ProjectTypeKey;
import com.atlassian.jira.user.ApplicationUser;

/**
 * In the host, Project is an interface with more getters, such as components, category and avatar;
 * this stub is a plain class holding only these fields.
 */
public class Project {
    private final Long id;
    private final String key;
    private final String name;
    private final ProjectTypeKey projectTypeKey;
    private final ApplicationUser projectLead;
    private final String description;
    private final String url;
    private final Long assigneeType;
    private final Long avatarId;
    private final boolean archived;

    public Project(Long id, String key, String name, ProjectTypeKey projectTypeKey, ApplicationUser projectLead,
                   String description, String url, Long assigneeType, Long avatarId, boolean archived) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.projectTypeKey = projectTypeKey;
        this.projectLead = projectLead;
        this.description = description;
        this.url = url;
        this.assigneeType = assigneeType;
        this.avatarId = avatarId;
        this.archived = archived;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ProjectTypeKey getProjectTypeKey() {
        return projectTypeKey;
    }

    public ApplicationUser getProjectLead() {
        return projectLead;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public Long getAssigneeType() {
        return assigneeType;
    }

    public Long getAvatarId() {
        return avatarId;
    }

    public boolean isArchived() {
        return archived;
    }

    @Override
    public String toString() {
        return key;
    }
}
