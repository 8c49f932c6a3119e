// Stand-in for the host's ProjectTemplateManager: declared as a component import only.
package com.atlassian.jira.project.template;

public interface ProjectTemplateManager {
}
