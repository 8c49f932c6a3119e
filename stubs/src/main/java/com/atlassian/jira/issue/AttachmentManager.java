// Stand-in for the host's AttachmentManager: the attachments of each issue, their files in the attachment store.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.issue.attachment.AttachmentStore;
import com.atlassian.jira.util.io.InputStreamConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AttachmentManager {
    private final AttachmentStore attachmentStore;
    private final List<Attachment> attachments = new ArrayList<>();
    private long nextId = 10000;

    public AttachmentManager(AttachmentStore attachmentStore) {
        this.attachmentStore = attachmentStore;
    }

    /**
     * The attachment takes the file's own name and records no uploader, whereas Jira's
     * createAttachment is given the file name, content type and user.
     */
    public Attachment createAttachment(File file, Issue issue) {
        Attachment attachment = new Attachment(++nextId, issue, file.getName());
        attachmentStore.putAttachment(attachment.getId().toString(), file);
        attachments.add(attachment);
        return attachment;
    }

    public List<Attachment> getAttachments(Issue issue) {
        return attachments.stream().filter(attachment -> attachment.getIssue().getId().equals(issue.getId())).collect(Collectors.toList());
    }

    public void deleteAttachment(Attachment attachment) {
        attachments.removeIf(stored -> stored.getId().equals(attachment.getId()));
        attachmentStore.deleteAttachment(attachment.getId().toString());
    }

    public <T> T streamAttachmentContent(Attachment attachment, InputStreamConsumer<T> consumer) {
        return attachmentStore.getAttachmentData(attachment.getId().toString(), consumer);
    }
}
