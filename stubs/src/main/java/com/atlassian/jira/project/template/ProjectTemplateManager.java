// Stand-in for the host's ProjectTemplateManager.
package com.atlassian.jira.project.template;

public interface ProjectTemplateManager {
}
