// Stand-in for the host's VersionService: declared as a component import only.
package com.atlassian.jira.bc.project.version;

public interface VersionService {
}
