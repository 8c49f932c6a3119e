// Stand-in for the host's Approval: an approval step of a request, its approvers and its decision.
package com.atlassian.servicedesk.api.approval;

import java.util.List;

public class Approval {
    private final Long issueId;
    private final String name;
    private final List<Approver> approvers;
    private ApprovalDecisionType decision;

    public Approval(Long issueId, String name, List<Approver> approvers) {
        this.issueId = issueId;
        this.name = name;
        this.approvers = approvers;
    }

    public Long getIssueId() {
        return issueId;
    }

    public List<Approver> getApprovers() {
        return approvers;
    }

    /**
     * Null while pending here, while the service desk API wraps the decision in an Optional.
     */
    public ApprovalDecisionType getDecision() {
        return decision;
    }

    void setDecision(ApprovalDecisionType decision) {
        this.decision = decision;
    }

    @Override
    public String toString() {
        return name + " " + (decision == null ? "PENDING" : decision);
    }
}
