// Stand-in for the host's CustomFieldManager: declared as a component import only.
package com.atlassian.jira.issue;

public interface CustomFieldManager {
}
