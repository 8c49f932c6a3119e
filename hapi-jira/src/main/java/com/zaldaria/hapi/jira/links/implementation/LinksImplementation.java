/*
 * Creates, removes and lists issue links. A link named by direction is oriented by between(),
 * which scans the link types and decides which issue is the source. A link named by type id always
 * runs from the issue to the target. Each write first calls check(), which returns the logged-in
 * user only if they hold the Link Issues permission on the issue. getAllOutwardLinks and
 * getAllInwardLinks also add links still pending in the issue's "issuelinks" modified field.
 */
package com.zaldaria.hapi.jira.links.implementation;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.fields.IssueLinksSystemField.IssueLinkingValue;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.jira.issue.link.IssueLinkType;
import com.atlassian.jira.issue.link.IssueLinkTypeManager;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.user.ApplicationUser;

import groovy.lang.Closure;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Named;

import static org.codehaus.groovy.runtime.DefaultGroovyMethods.tap;

/**
 * Serves the link extensions. A link direction is the outward or inward name of a link type: "A
 * blocks B" links A to B, "A is blocked by B" links B to A.
 */
@Named
public class LinksImplementation {
    private final JiraAuthenticationContext authenticationContext;
    private final PermissionManager permissionManager;
    private final IssueManager issueManager;
    private final IssueLinkManager issueLinkManager;
    private final IssueLinkTypeManager issueLinkTypeManager;

    @Inject
    public LinksImplementation(JiraAuthenticationContext authenticationContext, PermissionManager permissionManager,
                               IssueManager issueManager, IssueLinkManager issueLinkManager, IssueLinkTypeManager issueLinkTypeManager) {
        this.authenticationContext = authenticationContext;
        this.permissionManager = permissionManager;
        this.issueManager = issueManager;
        this.issueLinkManager = issueLinkManager;
        this.issueLinkTypeManager = issueLinkTypeManager;
    }

    /**
     * The direction chooses the orientation. For example, link(A, "is blocked by", B) matches an
     * inward name and creates a link from B to A.
     */
    public void link(Issue issue, String linkDirection, Issue target) {
        create(issue, between(linkDirection, issue, target));
    }

    /**
     * With a type id there is no direction to read, so the issue is always the source and target
     * the destination.
     */
    public void link(Issue issue, Long linkTypeId, Issue target) {
        create(issue, new IssueLink(null, type(linkTypeId), issue, target));
    }

    /**
     * The link is oriented exactly as link() would orient it, so unlink reverses the matching link
     * call.
     */
    public void unlink(Issue issue, String linkDirection, Issue target) {
        remove(issue, between(linkDirection, issue, target));
    }

    public void unlink(Issue issue, Long linkTypeId, Issue target) {
        remove(issue, new IssueLink(null, type(linkTypeId), issue, target));
    }

    public List<IssueLink> getInwardLinks(Issue issue) {
        return issueLinkManager.getInwardLinks(issue.getId());
    }

    public List<IssueLink> getInwardLinks(Issue issue, Closure<?> specification) {
        // The closure runs against a fresh GetLinksDelegate, which has no members, and its result
        // is discarded. The returned list is therefore the same as from the overload without a
        // closure.
        tap(new GetLinksDelegate(), specification);
        return getInwardLinks(issue);
    }

    public List<IssueLink> getOutwardLinks(Issue issue) {
        return issueLinkManager.getOutwardLinks(issue.getId());
    }

    public List<IssueLink> getOutwardLinks(Issue issue, Closure<?> specification) {
        tap(new GetLinksDelegate(), specification);
        return getOutwardLinks(issue);
    }

    public void delete(IssueLink issueLink) {
        // Permission is checked on the link's source issue, whichever end the caller reached it
        // from.
        issueLinkManager.removeIssueLink(issueLink, check(issueLink.getSourceObject()));
    }

    /** The stored outward links, and those the issue's links field will add. */
    public List<IssueLink> getAllOutwardLinks(MutableIssue issue) {
        // Passing true keeps only pending links whose source is this issue.
        return withAdded(issue, getOutwardLinks(issue), true);
    }

    public List<IssueLink> getAllInwardLinks(MutableIssue issue) {
        return withAdded(issue, getInwardLinks(issue), false);
    }

    /**
     * The stored list is copied into a new ArrayList before pending links are appended, so the
     * manager's list is not modified. Pending links are built by between() with this very issue
     * instance, so the identity test at the source decides the direction. For example, a pending
     * "is blocked by" link to B gets B as its source, so it goes only into the inward list.
     */
    private List<IssueLink> withAdded(MutableIssue issue, List<IssueLink> stored, boolean outward) {
        List<IssueLink> links = new ArrayList<>(stored);
        IssueLinkingValue adding = (IssueLinkingValue) issue.getModifiedFields().get("issuelinks");
        if (adding != null) {
            for (String key : adding.getLinkedIssues()) {
                IssueLink link = between(adding.getLinkDescription(), issue, issueManager.getIssueObject(key));
                if ((link.getSourceObject() == issue) == outward) {
                    links.add(link);
                }
            }
        }
        return links;
    }

    /**
     * The first link type whose outward or inward name equals the direction wins, and the outward
     * name is tested first within each type. The IssueLink is built with a null id and serves only
     * as a description of the link. An unknown direction throws IllegalArgumentException.
     */
    private IssueLink between(String linkDirection, Issue issue, Issue other) {
        for (IssueLinkType type : issueLinkTypeManager.getIssueLinkTypes()) {
            if (type.getOutward().equals(linkDirection)) {
                return new IssueLink(null, type, issue, other);
            }
            if (type.getInward().equals(linkDirection)) {
                return new IssueLink(null, type, other, issue);
            }
        }
        throw new IllegalArgumentException("No link type with a direction named " + linkDirection);
    }

    private IssueLinkType type(Long linkTypeId) {
        // An id that the manager maps to null becomes IllegalArgumentException, so callers never
        // receive a null type.
        return Optional.ofNullable(issueLinkTypeManager.getIssueLinkType(linkTypeId))
                .orElseThrow(() -> new IllegalArgumentException("No link type with id " + linkTypeId));
    }

    private void create(Issue issue, IssueLink link) {
        // The permission is checked on the issue the call was made on. For an inward direction,
        // that issue is the destination of the link.
        issueLinkManager.createIssueLink(link.getSourceObject(), link.getDestinationObject(), link.getIssueLinkType(), check(issue));
    }

    private void remove(Issue issue, IssueLink link) {
        // The permission check runs before the lookup, so a user without permission is refused
        // even when no such link exists.
        ApplicationUser user = check(issue);
        // The described link has a null id, so the stored link is looked up by source id,
        // destination id and type id, and that stored instance is removed. If nothing is found,
        // nothing happens.
        IssueLink stored = issueLinkManager.getIssueLink(link.getSourceObject().getId(), link.getDestinationObject().getId(),
                link.getIssueLinkType().getId());
        if (stored != null) {
            issueLinkManager.removeIssueLink(stored, user);
        }
    }

    /**
     * The exception message names the user, the permission and the issue key.
     */
    private ApplicationUser check(Issue issue) {
        ApplicationUser user = authenticationContext.getLoggedInUser();
        if (!permissionManager.hasPermission(ProjectPermissions.LINK_ISSUES, issue, user)) {
            throw new SecurityException(user + " lacks " + ProjectPermissions.LINK_ISSUES + " on " + issue.getKey());
        }
        return user;
    }
}
