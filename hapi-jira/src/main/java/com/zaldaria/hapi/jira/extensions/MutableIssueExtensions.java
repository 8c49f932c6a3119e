package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.attachments.ExistingOrTransientAttachment;
import com.zaldaria.hapi.jira.issues.delegate.IssueUpdateDelegate;
import com.zaldaria.hapi.jira.issues.implementation.IssuesImplementation;
import com.zaldaria.hapi.jira.issues.implementation.MutableIssueSupport;
import com.zaldaria.hapi.jira.links.implementation.LinksImplementation;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachment;
import com.atlassian.jira.issue.link.IssueLink;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

import java.util.Collection;
import java.util.List;

/**
 * Extensions of {@link MutableIssue}
 */
public class MutableIssueExtensions {

    /**
     * Returns a collection of all attachments, that are currently on the instance of the issue object
     */
  public static Collection<ExistingOrTransientAttachment> getAllAttachments(final MutableIssue self) {
      // Beans are looked up per call instead of kept in fields, so this class stays stateless and
      // every method is static.
      return StaticBeanAccessor.getBean(MutableIssueSupport.class).getAllAttachments(self);
  }

    /**
     * Returns a collection of temporary attachments that are being added to the instance of the issue object
     */
    public static Collection<TemporaryWebAttachment> getAttachmentsAddedInTransition(final MutableIssue self) {
        // Only attachments being added to this issue instance are returned, not those already
        // stored.
        return StaticBeanAccessor.getBean(MutableIssueSupport.class).getAttachmentsAddedInTransition(self);
    }

    /**
     * @param self
     * @return List of Outward links that have been added or will be added during workflow transition/issue creation
     */
    public static List<IssueLink> getAllOutwardLinks(final MutableIssue self) {
        // Links that will be added during the transition or creation count as well as those
        // already saved.
        return StaticBeanAccessor.getBean(LinksImplementation.class).getAllOutwardLinks(self);
    }

    /**
     * @param self
     * @return List of Inward links that have been added or will be added during workflow transition/issue creation
     */
    public static List<IssueLink> getAllInwardLinks(final MutableIssue self) {
        return StaticBeanAccessor.getBean(LinksImplementation.class).getAllInwardLinks(self);
    }

    /**
     * Applies the closure to an IssueUpdateDelegate. The issue returned is whatever
     * IssuesImplementation.set returns, so callers can chain on it.
     */
    public static MutableIssue set(final MutableIssue self,
                            @DelegatesTo(IssueUpdateDelegate.class) Closure<?> delegate) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).set(self, delegate);
    }
}
