/*
 * Reads and changes Service Desk data of a request for the logged-in user. Custom fields are found
 * by type key and read from the issue as stored now, after browse checks the right to browse it.
 * Comment publicity and channel come from JSON entity properties. Approvals come from the approval
 * service, and answering picks the first approval the user can answer. Missing collection fields
 * read as empty, missing properties as public or null.
 */
package com.zaldaria.hapi.jira.issues.implementation;

import com.atlassian.jira.entity.property.JsonEntityPropertyManager;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.servicedesk.api.approval.Approval;
import com.atlassian.servicedesk.api.approval.ApprovalDecisionType;
import com.atlassian.servicedesk.api.approval.ApprovalService;
import com.atlassian.servicedesk.api.approval.Approver;
import com.atlassian.servicedesk.api.organization.CustomerOrganization;
import com.atlassian.servicedesk.api.requesttype.RequestType;
import com.zaldaria.hapi.jira.issues.delegate.AbstractIssuesDelegate;

import groovy.json.JsonSlurper;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Service Desk requests as the logged-in user: request type, organizations and participants
 * (custom fields), whether a comment is public and the request channel (entity properties), and
 * approvals. Reading needs the right to browse the request; answering an approval needs to be one
 * of its approvers. Built in the Service Desk child context, so not scanned.
 */
public class JiraServiceDeskExtensionsImpl {
    private static final String REQUEST_TYPE = "com.atlassian.servicedesk:vp-origin";
    private static final String ORGANIZATIONS = "com.atlassian.servicedesk:sd-customer-organizations";
    private static final String PARTICIPANTS = "com.atlassian.servicedesk:sd-request-participants";

    private final CustomFieldManager customFieldManager;
    private final IssueManager issueManager;
    private final ApprovalService approvalService;
    private final JsonEntityPropertyManager jsonEntityPropertyManager;
    private final PermissionManager permissionManager;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public JiraServiceDeskExtensionsImpl(CustomFieldManager customFieldManager, IssueManager issueManager, ApprovalService approvalService,
                                         JsonEntityPropertyManager jsonEntityPropertyManager, PermissionManager permissionManager,
                                         JiraAuthenticationContext authenticationContext) {
        this.customFieldManager = customFieldManager;
        this.issueManager = issueManager;
        this.approvalService = approvalService;
        this.jsonEntityPropertyManager = jsonEntityPropertyManager;
        this.permissionManager = permissionManager;
        this.authenticationContext = authenticationContext;
    }

    public void setRequestType(AbstractIssuesDelegate delegate, RequestType requestType) {
        // Only records the value on the delegate, with no permission check; the operation the
        // delegate belongs to stores it.
        delegate.setCustomFieldValue(CustomFieldsByType.get(customFieldManager, REQUEST_TYPE), requestType);
    }

    public RequestType getRequestType(Issue issue) {
        // Null when the request has no request type set.
        return (RequestType) value(issue, REQUEST_TYPE);
    }

    public Collection<CustomerOrganization> getOrganizations(Issue issue) {
        return values(issue, ORGANIZATIONS);
    }

    public Collection<ApplicationUser> getRequestParticipants(Issue issue) {
        return values(issue, PARTICIPANTS);
    }

    /** A comment is public unless its {@code sd.public.comment} property marks it internal. */
    public boolean isPublic(Comment comment) {
        browse(comment.getIssue());
        // Only a value of true under internal makes the comment non-public, so a missing property,
        // a missing key or false reads as public; for example, {"internal":true} gives false.
        return !Boolean.TRUE.equals(property("CommentProperty", comment.getId(), "sd.public.comment", "internal"));
    }

    /** The channel the request came in by (portal, email, ...), from its {@code request.channel.type} property. */
    public String getChannel(Issue issue) {
        browse(issue);
        // Null when the request has no such property; otherwise the value field of the stored
        // JSON.
        return (String) property("IssueProperty", issue.getId(), "request.channel.type", "value");
    }

    public boolean canAnswerApproval(Issue issue) {
        // True when at least one approval the user may see is one the service lets them answer;
        // getApprovals already checks browse rights.
        return getApprovals(issue).stream().anyMatch(approval -> approvalService.canAnswerApproval(authenticationContext.getLoggedInUser(), approval));
    }

    public List<Approval> getApprovals(Issue issue) {
        // The browse check runs first and the approvals are asked for on the request as stored
        // now.
        return approvalService.getApprovals(authenticationContext.getLoggedInUser(), browse(issue));
    }

    public void approve(Issue issue) {
        answer(issue, ApprovalDecisionType.APPROVED);
    }

    public void reject(Issue issue) {
        answer(issue, ApprovalDecisionType.REJECTED);
    }

    public List<Approver> getApprovers(Approval approval) {
        // The approval holds only an issue id, so the issue is loaded to check the user may browse
        // it.
        browse(issueManager.getIssueObject(approval.getIssueId()));
        return approval.getApprovers();
    }

    private void answer(Issue issue, ApprovalDecisionType decision) {
        ApplicationUser user = authenticationContext.getLoggedInUser();
        // Several approvals can be answerable; the first in the service's order gets the decision,
        // and none answerable ends in IllegalStateException.
        Approval approval = getApprovals(issue).stream().filter(a -> approvalService.canAnswerApproval(user, a)).findFirst()
                .orElseThrow(() -> new IllegalStateException(user + " has no approval to answer on " + issue));
        approvalService.answerApproval(user, approval, decision);
    }

    private Object value(Issue issue, String typeKey) {
        return browse(issue).getCustomFieldValue(CustomFieldsByType.get(customFieldManager, typeKey));
    }

    @SuppressWarnings("unchecked")
    private <T> Collection<T> values(Issue issue, String typeKey) {
        Object values = value(issue, typeKey);
        // A field with no value reads as an empty list; the unchecked cast takes the field to hold
        // a collection of T.
        return values == null ? Collections.emptyList() : (Collection<T>) values;
    }

    private Object property(String entityName, Long entityId, String key, String field) {
        // The manager gives the stored JSON text or null; the parsed text is read as a JSON object
        // and only the named field is returned.
        String json = jsonEntityPropertyManager.get(entityName, entityId, key);
        return json == null ? null : ((Map<?, ?>) new JsonSlurper().parseText(json)).get(field);
    }

    /** The request as stored now, once the logged-in user may browse it. */
    private Issue browse(Issue issue) {
        ApplicationUser user = authenticationContext.getLoggedInUser();
        // Every read goes through this check with BROWSE_PROJECTS, throwing SecurityException when
        // it fails.
        if (!permissionManager.hasPermission(ProjectPermissions.BROWSE_PROJECTS, issue, user)) {
            throw new SecurityException(user + " may not browse " + issue);
        }
        // Reloaded so reads see the stored state rather than the caller's object.
        return issueManager.getIssueObject(issue.getId());
    }
}
