// Stand-in for the host's AttachmentStore: declared as a component import only.
package com.atlassian.jira.issue.attachment;

public interface AttachmentStore {
}
