// Stand-in for the host's ApprovalDecisionType: how an approval, or one approver, decided.
package com.atlassian.servicedesk.api.approval;

public enum ApprovalDecisionType {
    APPROVED, REJECTED
}
