// Stand-in for the host's TemporaryWebAttachment: a file uploaded on a screen, not yet on an issue.
package com.atlassian.jira.issue.attachment;

public class TemporaryWebAttachment {
    private final String temporaryAttachmentId;
    private final String filename;

    public TemporaryWebAttachment(String temporaryAttachmentId, String filename) {
        this.temporaryAttachmentId = temporaryAttachmentId;
        this.filename = filename;
    }

    public String getTemporaryAttachmentId() {
        return temporaryAttachmentId;
    }

    public String getFilename() {
        return filename;
    }
}
