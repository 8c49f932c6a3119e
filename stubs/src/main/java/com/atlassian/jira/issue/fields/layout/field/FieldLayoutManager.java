// Stand-in for the host's FieldLayoutManager.
package com.atlassian.jira.issue.fields.layout.field;

public interface FieldLayoutManager {
}
