// Stand-in for the host's FieldScreenManager.
package com.atlassian.jira.issue.fields.screen;

public interface FieldScreenManager {
}
