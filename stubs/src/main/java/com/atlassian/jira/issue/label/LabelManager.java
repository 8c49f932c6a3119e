// Stand-in for the host's LabelManager: declared as a component import only.
package com.atlassian.jira.issue.label;

public interface LabelManager {
}
