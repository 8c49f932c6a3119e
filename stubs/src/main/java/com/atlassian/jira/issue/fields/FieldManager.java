// Stand-in for the host's FieldManager: declared as a component import only.
package com.atlassian.jira.issue.fields;

public interface FieldManager {
}
