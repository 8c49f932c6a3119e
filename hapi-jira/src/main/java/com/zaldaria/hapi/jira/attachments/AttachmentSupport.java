/*
 * Checks a project permission for the logged-in user before deleting or adding attachments on an
 * issue. Reads, the download URL and deleteOverrideSecurity use the managers with no check. Stored
 * attachments are streamed through AttachmentManager, and attachments uploaded but not yet saved
 * go through TemporaryWebAttachmentManager. Either way the consumer's result is returned.
 */
package com.zaldaria.hapi.jira.attachments;

import com.atlassian.jira.issue.AttachmentManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachment;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachmentManager;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.util.io.InputStreamConsumer;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.UrlMode;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Serves the attachment extensions: reading, deleting and adding attachments, as the logged-in user.
 */
@Named
public class AttachmentSupport {
    private final JiraAuthenticationContext authenticationContext;
    private final PermissionManager permissionManager;
    private final AttachmentManager attachmentManager;
    private final TemporaryWebAttachmentManager temporaryWebAttachmentManager;
    private final ApplicationProperties applicationProperties;

    @Inject
    public AttachmentSupport(JiraAuthenticationContext authenticationContext, PermissionManager permissionManager,
                             AttachmentManager attachmentManager, TemporaryWebAttachmentManager temporaryWebAttachmentManager,
                             ApplicationProperties applicationProperties) {
        this.authenticationContext = authenticationContext;
        this.permissionManager = permissionManager;
        this.attachmentManager = attachmentManager;
        this.temporaryWebAttachmentManager = temporaryWebAttachmentManager;
        this.applicationProperties = applicationProperties;
    }

    public <T> T withInputStream(Attachment attachment, InputStreamConsumer<T> consumer) {
        return attachmentManager.streamAttachmentContent(attachment, consumer);
    }

    public <T> T withInputStream(TemporaryWebAttachment attachment, InputStreamConsumer<T> consumer) {
        return temporaryWebAttachmentManager.getTemporaryWebAttachmentData(attachment, consumer);
    }

    public void delete(Attachment attachment) {
        // Only DELETE_ALL_ATTACHMENTS on the attachment's issue is checked, even when the
        // logged-in user added the attachment. Without it nothing is deleted.
        check(ProjectPermissions.DELETE_ALL_ATTACHMENTS, attachment.getIssue());
        deleteOverrideSecurity(attachment);
    }

    public void deleteOverrideSecurity(Attachment attachment) {
        attachmentManager.deleteAttachment(attachment);
    }

    public String getDownloadUrl(Attachment attachment) {
        // Joins the canonical base URL, id and filename. For id 10 and "a.txt" the result is base
        // + "/secure/attachment/10/a.txt", with the filename appended unchanged.
        return applicationProperties.getBaseUrl(UrlMode.CANONICAL) + "/secure/attachment/" + attachment.getId() + "/" + attachment.getFilename();
    }

    public void addAttachment(Issue issue, File... files) {
        // Permission is checked once for all files, which are then attached in order. A failure
        // partway leaves the earlier files attached.
        check(ProjectPermissions.CREATE_ATTACHMENTS, issue);
        for (File file : files) {
            attachmentManager.createAttachment(file, issue);
        }
    }

    public void addAttachment(Issue issue, String... paths) {
        // Each path becomes a java.io.File, so relative paths resolve against the process's
        // working directory.
        addAttachment(issue, Arrays.stream(paths).map(File::new).toArray(File[]::new));
    }

    private void check(ProjectPermissionKey permission, Issue issue) {
        // The SecurityException message names the user, the permission and the issue key.
        if (!permissionManager.hasPermission(permission, issue, authenticationContext.getLoggedInUser())) {
            throw new SecurityException(authenticationContext.getLoggedInUser() + " lacks " + permission + " on " + issue.getKey());
        }
    }
}
