// Stand-in for the host's AttachmentManager: declared as a component import only.
package com.atlassian.jira.issue;

public interface AttachmentManager {
}
