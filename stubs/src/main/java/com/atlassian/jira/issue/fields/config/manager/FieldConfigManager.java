// Stand-in for the host's FieldConfigManager.
package com.atlassian.jira.issue.fields.config.manager;

public interface FieldConfigManager {
}
