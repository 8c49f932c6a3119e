// Stand-in for the host's TemporaryWebAttachmentManager: uploaded files by temporary id.
package com.atlassian.jira.issue.attachment;

import com.atlassian.jira.util.io.InputStreamConsumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TemporaryWebAttachmentManager {
    private final AttachmentStore attachmentStore;
    private final Map<String, TemporaryWebAttachment> attachments = new HashMap<>();

    public TemporaryWebAttachmentManager(AttachmentStore attachmentStore) {
        this.attachmentStore = attachmentStore;
    }

    public TemporaryWebAttachment createTemporaryWebAttachment(File file) {
        TemporaryWebAttachment attachment = new TemporaryWebAttachment("temp" + (attachments.size() + 1), file.getName());
        attachmentStore.putAttachment(attachment.getTemporaryAttachmentId(), file);
        attachments.put(attachment.getTemporaryAttachmentId(), attachment);
        return attachment;
    }

    /**
     * An unknown id gives null here, where Jira's getTemporaryWebAttachment returns an empty
     * Option.
     */
    public TemporaryWebAttachment getTemporaryWebAttachment(String temporaryAttachmentId) {
        return attachments.get(temporaryAttachmentId);
    }

    public <T> T getTemporaryWebAttachmentData(TemporaryWebAttachment attachment, InputStreamConsumer<T> consumer) {
        return attachmentStore.getAttachmentData(attachment.getTemporaryAttachmentId(), consumer);
    }
}
