// Stand-in for the host's CustomField.
package com.atlassian.jira.issue.fields;

public interface CustomField {
}
