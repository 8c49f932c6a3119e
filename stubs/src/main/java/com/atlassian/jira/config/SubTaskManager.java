// Stand-in for the host's SubTaskManager: declared as a component import only.
package com.atlassian.jira.config;

public interface SubTaskManager {
}
