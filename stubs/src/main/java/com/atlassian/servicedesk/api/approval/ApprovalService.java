// Stand-in for the host's ApprovalService: the approvals of requests, held in memory; one answer decides an approval.
package com.atlassian.servicedesk.api.approval;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ApprovalService {
    private final List<Approval> approvals = new ArrayList<>();

    public synchronized Approval createApproval(Issue issue, String name, ApplicationUser... approvers) {
        List<Approver> asked = new ArrayList<>();
        for (ApplicationUser approver : approvers) {
            asked.add(new Approver(approver));
        }
        Approval approval = new Approval(issue.getId(), name, asked);
        approvals.add(approval);
        return approval;
    }

    public synchronized List<Approval> getApprovals(ApplicationUser user, Issue issue) {
        return approvals.stream().filter(a -> a.getIssueId().equals(issue.getId())).collect(Collectors.toList());
    }

    public synchronized boolean canAnswerApproval(ApplicationUser user, Approval approval) {
        return approval.getDecision() == null && approver(user, approval) != null;
    }

    public synchronized Approval answerApproval(ApplicationUser user, Approval approval, ApprovalDecisionType decision) {
        if (!canAnswerApproval(user, approval)) {
            throw new IllegalStateException(user + " may not answer the approval " + approval);
        }
        approver(user, approval).setApproverDecision(decision);
        // The first answer decides the whole approval here; in Jira Service Management an approval
        // can need answers from more than one approver.
        approval.setDecision(decision);
        return approval;
    }

    private static Approver approver(ApplicationUser user, Approval approval) {
        return approval.getApprovers().stream().filter(a -> user != null && a.getApproverUser().getKey().equals(user.getKey())).findFirst().orElse(null);
    }
}
