// Stand-in for the host's GenericConfigManager.
package com.atlassian.jira.issue.customfields.manager;

public interface GenericConfigManager {
}
