// Stand-in for the host's VersionService.
package com.atlassian.jira.bc.project.version;

public interface VersionService {
}
