// Stand-in for the host's FieldConfigSchemeManager.
package com.atlassian.jira.issue.fields.config.manager;

public interface FieldConfigSchemeManager {
}
