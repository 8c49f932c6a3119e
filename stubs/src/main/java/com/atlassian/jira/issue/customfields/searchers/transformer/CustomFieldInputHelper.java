// Stand-in for the host's CustomFieldInputHelper: declared as a component import only.
package com.atlassian.jira.issue.customfields.searchers.transformer;

public interface CustomFieldInputHelper {
}
