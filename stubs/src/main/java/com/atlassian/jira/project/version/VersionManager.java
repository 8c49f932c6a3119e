// Stand-in for the host's VersionManager.
package com.atlassian.jira.project.version;

public interface VersionManager {
}
