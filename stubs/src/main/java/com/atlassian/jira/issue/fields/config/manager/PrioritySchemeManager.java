// Stand-in for the host's PrioritySchemeManager: declared as a component import only.
package com.atlassian.jira.issue.fields.config.manager;

public interface PrioritySchemeManager {
}
