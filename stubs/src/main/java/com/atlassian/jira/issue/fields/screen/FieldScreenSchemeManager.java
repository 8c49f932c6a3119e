// Stand-in for the host's FieldScreenSchemeManager.
package com.atlassian.jira.issue.fields.screen;

public interface FieldScreenSchemeManager {
}
