// Stand-in for the host's WatcherService.
package com.atlassian.jira.bc.issue.watcher;

public interface WatcherService {
}
