// Stand-in for the host's FieldConfigSchemeManager: declared as a component import only.
package com.atlassian.jira.issue.fields.config.manager;

public interface FieldConfigSchemeManager {
}
