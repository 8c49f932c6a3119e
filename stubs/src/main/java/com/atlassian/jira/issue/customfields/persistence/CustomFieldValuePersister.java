// Stand-in for the host's CustomFieldValuePersister.
package com.atlassian.jira.issue.customfields.persistence;

public interface CustomFieldValuePersister {
}
