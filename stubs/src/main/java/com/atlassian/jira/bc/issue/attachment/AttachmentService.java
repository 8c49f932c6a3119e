// Stand-in for the host's AttachmentService.
package com.atlassian.jira.bc.issue.attachment;

public interface AttachmentService {
}
