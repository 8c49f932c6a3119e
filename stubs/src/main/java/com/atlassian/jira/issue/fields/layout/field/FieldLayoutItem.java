// Stand-in for the host's FieldLayoutItem.
package com.atlassian.jira.issue.fields.layout.field;

public interface FieldLayoutItem {
}
