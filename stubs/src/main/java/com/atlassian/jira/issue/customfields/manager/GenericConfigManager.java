// Stand-in for the host's GenericConfigManager: declared as a component import only.
package com.atlassian.jira.issue.customfields.manager;

public interface GenericConfigManager {
}
