// Stand-in for the host's AttachmentValidator.
package com.atlassian.jira.issue;

public interface AttachmentValidator {
}
