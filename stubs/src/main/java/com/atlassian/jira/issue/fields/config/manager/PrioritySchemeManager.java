// Stand-in for the host's PrioritySchemeManager.
package com.atlassian.jira.issue.fields.config.manager;

public interface PrioritySchemeManager {
}
