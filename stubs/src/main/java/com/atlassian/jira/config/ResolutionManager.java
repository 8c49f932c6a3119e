// Stand-in for the host's ResolutionManager.
package com.atlassian.jira.config;

public interface ResolutionManager {
}
