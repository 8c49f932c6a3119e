// Stand-in for the host's WatcherManager: declared as a component import only.
package com.atlassian.jira.issue.watchers;

public interface WatcherManager {
}
