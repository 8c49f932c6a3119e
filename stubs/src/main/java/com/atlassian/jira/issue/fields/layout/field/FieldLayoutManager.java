// Stand-in for the host's FieldLayoutManager: declared as a component import only.
package com.atlassian.jira.issue.fields.layout.field;

public interface FieldLayoutManager {
}
