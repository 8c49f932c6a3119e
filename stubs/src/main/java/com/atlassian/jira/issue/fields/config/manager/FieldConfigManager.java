// Stand-in for the host's FieldConfigManager: declared as a component import only.
package com.atlassian.jira.issue.fields.config.manager;

public interface FieldConfigManager {
}
