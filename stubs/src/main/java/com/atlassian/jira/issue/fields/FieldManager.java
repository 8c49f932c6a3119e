// Stand-in for the host's FieldManager.
package com.atlassian.jira.issue.fields;

public interface FieldManager {
}
