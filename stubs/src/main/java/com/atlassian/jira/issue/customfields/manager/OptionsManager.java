// Stand-in for the host's OptionsManager: declared as a component import only.
package com.atlassian.jira.issue.customfields.manager;

public interface OptionsManager {
}
