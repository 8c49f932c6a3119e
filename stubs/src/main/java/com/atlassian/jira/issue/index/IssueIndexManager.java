// Stand-in for the host's IssueIndexManager: records the issues reindexed, in order.
package com.atlassian.jira.issue.index;

import com.atlassian.jira.issue.Issue;

import java.util.ArrayList;
import java.util.List;

public class IssueIndexManager {
    private final List<String> reindexed = new ArrayList<>();

    public void reIndex(Issue issue) {
        reindexed.add(issue.getKey());
    }

    public List<String> getReindexed() {
        return reindexed;
    }
}
