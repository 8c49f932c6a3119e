// Stand-in for the host's Approver: a user asked to approve, and the answer once given.
package com.atlassian.servicedesk.api.approval;

import com.atlassian.jira.user.ApplicationUser;

public class Approver {
    private final ApplicationUser approverUser;
    private ApprovalDecisionType approverDecision;

    public Approver(ApplicationUser approverUser) {
        this.approverUser = approverUser;
    }

    public ApplicationUser getApproverUser() {
        return approverUser;
    }

    /**
     * An undecided approver gives null here; the host's Approver returns an empty Optional
     * instead.
     */
    public ApprovalDecisionType getApproverDecision() {
        return approverDecision;
    }

    void setApproverDecision(ApprovalDecisionType approverDecision) {
        this.approverDecision = approverDecision;
    }

    @Override
    public String toString() {
        return approverUser.getName() + (approverDecision == null ? "" : " " + approverDecision);
    }
}
