// Stand-in for the host's TemporaryWebAttachmentManager: declared as a component import only.
package com.atlassian.jira.issue.attachment;

public interface TemporaryWebAttachmentManager {
}
