/*
 * Merges an issue's two kinds of attachment into one list: those already stored, fetched from the
 * AttachmentManager, and those pending in the issue's modified fields, resolved through the
 * TemporaryWebAttachmentManager. getAllAttachments wraps both kinds in
 * ExistingOrTransientAttachment, and getAttachmentsAddedInTransition supplies the pending kind.
 */
package com.zaldaria.hapi.jira.issues.implementation;

import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachment;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachmentManager;
import com.zaldaria.hapi.jira.attachments.ExistingOrTransientAttachment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves MutableIssueExtensions' attachments: those stored on the issue and those uploaded on the
 * current transition or create screen (the temporary ids in the issue's "attachment" field).
 */
@Named
public class MutableIssueSupport {
    private final AttachmentManager attachmentManager;
    private final TemporaryWebAttachmentManager temporaryWebAttachmentManager;

    @Inject
    public MutableIssueSupport(AttachmentManager attachmentManager, TemporaryWebAttachmentManager temporaryWebAttachmentManager) {
        this.attachmentManager = attachmentManager;
        this.temporaryWebAttachmentManager = temporaryWebAttachmentManager;
    }

    public Collection<ExistingOrTransientAttachment> getAllAttachments(MutableIssue issue) {
        List<ExistingOrTransientAttachment> attachments = new ArrayList<>();
        // Stored attachments go first and pending ones after them, and nothing is de-duplicated
        // between the two groups.
        attachmentManager.getAttachments(issue).forEach(stored -> attachments.add(new ExistingOrTransientAttachment(stored)));
        getAttachmentsAddedInTransition(issue).forEach(added -> attachments.add(new ExistingOrTransientAttachment(added)));
        return attachments;
    }

    @SuppressWarnings("unchecked")
    public Collection<TemporaryWebAttachment> getAttachmentsAddedInTransition(MutableIssue issue) {
        // The cast is unchecked, so the "attachment" entry is assumed to hold string ids. When the
        // issue has no such modified field, the empty default gives an empty result rather than an
        // exception.
        Collection<String> ids = (Collection<String>) issue.getModifiedFields().getOrDefault("attachment", Collections.emptyList());
        // Each id is looked up on its own, and the results keep the order of the ids.
        return ids.stream().map(temporaryWebAttachmentManager::getTemporaryWebAttachment).collect(Collectors.toList());
    }
}
