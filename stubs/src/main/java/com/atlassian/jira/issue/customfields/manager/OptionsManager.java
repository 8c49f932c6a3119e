// Stand-in for the host's OptionsManager.
package com.atlassian.jira.issue.customfields.manager;

public interface OptionsManager {
}
