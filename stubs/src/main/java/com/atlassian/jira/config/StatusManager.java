// Stand-in for the host's StatusManager: declared as a component import only.
package com.atlassian.jira.config;

public interface StatusManager {
}
