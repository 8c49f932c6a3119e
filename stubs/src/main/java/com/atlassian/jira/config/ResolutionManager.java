// Stand-in for the host's ResolutionManager: declared as a component import only.
package com.atlassian.jira.config;

public interface ResolutionManager {
}
