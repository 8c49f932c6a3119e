// Stand-in for the host's AttachmentService: declared as a component import only.
package com.atlassian.jira.bc.issue.attachment;

public interface AttachmentService {
}
