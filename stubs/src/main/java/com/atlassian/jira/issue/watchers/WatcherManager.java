// Stand-in for the host's WatcherManager: the watchers of each issue, held in memory.
package com.atlassian.jira.issue.watchers;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WatcherManager {
    private final Map<Long, Set<ApplicationUser>> watchers = new HashMap<>();

    public void startWatching(ApplicationUser user, Issue issue) {
        watchers(issue).add(user);
    }

    public void stopWatching(ApplicationUser user, Issue issue) {
        watchers(issue).remove(user);
    }

    public List<ApplicationUser> getWatchersUnsorted(Issue issue) {
        return new ArrayList<>(watchers(issue));
    }

    private Set<ApplicationUser> watchers(Issue issue) {
        return watchers.computeIfAbsent(issue.getId(), id -> new LinkedHashSet<>());
    }
}
