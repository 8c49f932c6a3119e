// Stand-in for the host's WorklogService: declared as a component import only.
package com.atlassian.jira.bc.issue.worklog;

public interface WorklogService {
}
