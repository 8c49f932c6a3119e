// Stand-in for the host's ArchivedProjectService: declared as a component import only.
package com.atlassian.jira.project.archiving;

public interface ArchivedProjectService {
}
