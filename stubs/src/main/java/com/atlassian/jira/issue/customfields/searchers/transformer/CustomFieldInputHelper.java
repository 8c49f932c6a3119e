// Stand-in for the host's CustomFieldInputHelper.
package com.atlassian.jira.issue.customfields.searchers.transformer;

public interface CustomFieldInputHelper {
}
