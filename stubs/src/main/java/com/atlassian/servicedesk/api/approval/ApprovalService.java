// Stand-in for the host's ApprovalService: declared as a component import only.
package com.atlassian.servicedesk.api.approval;

public interface ApprovalService {
}
