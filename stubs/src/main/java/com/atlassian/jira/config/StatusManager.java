// Stand-in for the host's StatusManager.
package com.atlassian.jira.config;

public interface StatusManager {
}
