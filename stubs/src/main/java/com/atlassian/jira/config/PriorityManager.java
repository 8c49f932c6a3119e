// Stand-in for the host's PriorityManager: declared as a component import only.
package com.atlassian.jira.config;

public interface PriorityManager {
}
