// Stand-in for the host's CustomFieldValuePersister: declared as a component import only.
package com.atlassian.jira.issue.customfields.persistence;

public interface CustomFieldValuePersister {
}
