// Stand-in for the host's VersionManager: declared as a component import only.
package com.atlassian.jira.project.version;

public interface VersionManager {
}
