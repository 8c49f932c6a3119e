// Stand-in for the host's PriorityManager.
package com.atlassian.jira.config;

public interface PriorityManager {
}
