// Stand-in for the host's WatcherService: declared as a component import only.
package com.atlassian.jira.bc.issue.watcher;

public interface WatcherService {
}
