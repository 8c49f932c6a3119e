// Stand-in for the host's IssueWorkflowManager: one workflow's actions (from a status to a status), and transitions.
package com.atlassian.jira.workflow;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.user.ApplicationUser;
import com.opensymphony.workflow.loader.ActionDescriptor;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class IssueWorkflowManager {
    private final IssueManager issueManager;
    private final Map<ActionDescriptor, String[]> steps = new LinkedHashMap<>();

    public IssueWorkflowManager(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    public void addAction(int id, String name, String fromStatus, String toStatus) {
        steps.put(new ActionDescriptor(id, name), new String[] {fromStatus, toStatus});
    }

    /**
     * The user is ignored here, so every action leaving the issue's status is offered, whereas
     * Jira evaluates transition conditions for that user.
     */
    public Collection<ActionDescriptor> getAvailableActions(Issue issue, ApplicationUser user) {
        return steps.keySet().stream()
                .filter(action -> steps.get(action)[0].equals(issue.getStatus().getName()))
                .collect(Collectors.toList());
    }

    public void transition(ApplicationUser user, MutableIssue issue, int actionId) {
        ActionDescriptor action = getAvailableActions(issue, user).stream()
                .filter(available -> available.getId() == actionId).findFirst()
                .orElseThrow(() -> new IllegalStateException("Action " + actionId + " is not available in status " + issue.getStatus().getName()));
        issue.setStatus(new Status(steps.get(action)[1]));
        issueManager.updateIssue(user, issue);
    }
}
