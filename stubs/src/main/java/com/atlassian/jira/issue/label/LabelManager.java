// Stand-in for the host's LabelManager.
package com.atlassian.jira.issue.label;

public interface LabelManager {
}
