// Stand-in for the host's FieldScreenSchemeManager: declared as a component import only.
package com.atlassian.jira.issue.fields.screen;

public interface FieldScreenSchemeManager {
}
