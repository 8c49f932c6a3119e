// Stand-in for the host's ArchivedProjectService: archives and restores projects.
package com.atlassian.jira.project.archiving;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;

public class ArchivedProjectService {
    private final ProjectManager projectManager;

    public ArchivedProjectService(ProjectManager projectManager) {
        this.projectManager = projectManager;
    }

    public void archiveProject(Project project) {
        setArchived(project, true);
    }

    public void restoreProject(Project project) {
        setArchived(project, false);
    }

    private void setArchived(Project project, boolean archived) {
        Project p = projectManager.getProjectObj(project.getId());
        projectManager.updateProject(new Project(p.getId(), p.getKey(), p.getName(), p.getProjectTypeKey(), p.getProjectLead(),
                p.getDescription(), p.getUrl(), p.getAssigneeType(), p.getAvatarId(), archived));
    }
}
