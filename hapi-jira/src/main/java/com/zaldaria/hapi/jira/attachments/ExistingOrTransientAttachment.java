package com.zaldaria.hapi.jira.attachments;

import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachment;

/**
 * An attachment of an issue being edited: either stored, or uploaded on the current screen.
 */
public class ExistingOrTransientAttachment {
    private final Attachment attachment;
    private final TemporaryWebAttachment temporaryAttachment;

    public ExistingOrTransientAttachment(Attachment attachment) {
        this.attachment = attachment;
        this.temporaryAttachment = null;
    }

    public ExistingOrTransientAttachment(TemporaryWebAttachment temporaryAttachment) {
        this.attachment = null;
        this.temporaryAttachment = temporaryAttachment;
    }

    /** The stored attachment, or null when it is a temporary one. */
    public Attachment getAttachment() {
        return attachment;
    }

    /** The temporary attachment, or null when it is a stored one. */
    public TemporaryWebAttachment getTemporaryAttachment() {
        return temporaryAttachment;
    }

    public String getFilename() {
        return attachment != null ? attachment.getFilename() : temporaryAttachment.getFilename();
    }
}
