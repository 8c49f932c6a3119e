// Stand-in for the host's WorklogService.
package com.atlassian.jira.bc.issue.worklog;

public interface WorklogService {
}
