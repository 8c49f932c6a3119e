// Stand-in for the host's AttachmentValidator: declared as a component import only.
package com.atlassian.jira.issue;

public interface AttachmentValidator {
}
