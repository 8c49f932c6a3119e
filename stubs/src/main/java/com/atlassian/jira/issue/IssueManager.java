// Stand-in for the host's IssueManager: the stored issues, held in memory; it hands out copies.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IssueManager {
    private final Map<Long, MutableIssue> issues = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private long nextId = 10000;

    public MutableIssue getIssueObject(Long id) {
        MutableIssue issue = issues.get(id);
        return issue == null ? null : new MutableIssue(issue);
    }

    public MutableIssue getIssueObject(String key) {
        for (MutableIssue issue : issues.values()) {
            if (issue.getKey().equals(key)) {
                return new MutableIssue(issue);
            }
        }
        return null;
    }

    public List<Issue> getIssueObjects() {
        List<Issue> copies = new ArrayList<>();
        issues.values().forEach(issue -> copies.add(new MutableIssue(issue)));
        return copies;
    }

    public Issue createIssueObject(ApplicationUser user, MutableIssue issue) {
        MutableIssue stored = new MutableIssue(issue);
        String projectKey = stored.getProjectObject().getKey();
        stored.setId(++nextId);
        stored.setKey(projectKey + "-" + counters.merge(projectKey, 1, Integer::sum));
        if (stored.getStatus() == null) {
            // Issues without a status start as Open here; Jira takes the initial status from the
            // project's workflow.
            stored.setStatus(new Status("Open"));
        }
        issues.put(stored.getId(), stored);
        return new MutableIssue(stored);
    }

    public void updateIssue(ApplicationUser user, MutableIssue issue) {
        // Stores the copy as it is: no events fire and no change history is written, unlike Jira's
        // updateIssue.
        issues.put(issue.getId(), new MutableIssue(issue));
    }

    public void deleteIssue(ApplicationUser user, Issue issue) {
        issues.remove(issue.getId());
    }
}
