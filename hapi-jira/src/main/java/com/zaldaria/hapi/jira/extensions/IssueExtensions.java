/*
 * Adds issue operations to Groovy scripts as static methods whose first argument, self, is the
 * issue being acted on, which is the form Groovy uses for extension methods. The class holds no
 * state. Each method looks up a Spring-managed bean through StaticBeanAccessor when it is called,
 * passes its arguments on as received, and returns whatever that bean returns.
 * IssuesImplementation handles editing, transitions, deletion, sub-tasks, URLs, archival,
 * watchers, reading comments and custom field values. Separate beans handle links, attachments,
 * adding comments, JQL matching, entity properties and reindexing.
 */
package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.attachments.AttachmentSupport;
import com.zaldaria.hapi.jira.comments.implementation.CommentsImplementation;
import com.zaldaria.hapi.jira.index.IndexingImplementation;
import com.zaldaria.hapi.jira.index.IssueIndexingDelegate;
import com.zaldaria.hapi.jira.issues.IssueArchivalDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueCreationDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueDeletionDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueTransitionDelegate;
import com.zaldaria.hapi.jira.issues.delegate.IssueUpdateDelegate;
import com.zaldaria.hapi.jira.issues.delegate.comment.StandaloneCreateCommentDelegate;
import com.zaldaria.hapi.jira.issues.implementation.IssuesImplementation;
import com.zaldaria.hapi.jira.jql.JqlImplementation;
import com.zaldaria.hapi.jira.links.implementation.GetLinksDelegate;
import com.zaldaria.hapi.jira.links.implementation.LinksImplementation;
import com.zaldaria.hapi.jira.properties.EntityProperties;
import com.zaldaria.hapi.jira.properties.IssueProperties;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.search.SearchRequest;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.query.Query;
import com.atlassian.sal.api.UrlMode;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * No bean is fetched when the class loads and none is kept in a field, so the bean container is
 * only consulted while a method runs.
 */
public class IssueExtensions {

    // *** Edit ***

    public static Issue update(final Issue self, @DelegatesTo(IssueUpdateDelegate.class) Closure<?> specification) {
        // The @DelegatesTo annotation tells Groovy's static type checker and editors to resolve
        // unqualified names inside the closure against IssueUpdateDelegate. The closure itself is
        // handed to IssuesImplementation untouched, and the Issue it returns comes back to the
        // caller.
        return StaticBeanAccessor.getBean(IssuesImplementation.class).update(self, specification);
    }

    // *** Transition ***

    public static Issue transition(final Issue self, String actionName) {
        // Picks the workflow action by its name. The overloads below take a numeric action id
        // instead, and each form has a variant that adds a closure typed against
        // IssueTransitionDelegate.
        return StaticBeanAccessor.getBean(IssuesImplementation.class).transition(self, actionName);
    }

    public static Issue transition(final Issue self, String actionName, @DelegatesTo(IssueTransitionDelegate.class) Closure<?> specification) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).transition(self, actionName, specification);
    }

    /**
     * Groovy chooses the overload from the runtime argument type. An int or Integer id lands here,
     * while a numeric id written as text, such as "21", goes to the name-based String form.
     */
    public static Issue transition(final Issue self, int actionId) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).transition(self, actionId);
    }

    public static Issue transition(final Issue self, int actionId, @DelegatesTo(IssueTransitionDelegate.class) Closure<?> specification) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).transition(self, actionId, specification);
    }

    // *** Delete ***

    public static void delete(final Issue self) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).delete(self);
    }

    /**
     * The two delete forms differ only in whether an IssueDeletionDelegate-typed closure is
     * forwarded, and neither returns a value.
     */
    public static void delete(final Issue self, @DelegatesTo(IssueDeletionDelegate.class) Closure<?> specification) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).delete(self, specification);
    }

    // *** Create Sub Task ***

    public static Issue createSubTask(final Issue self, final String issueType, @DelegatesTo(IssueCreationDelegate.class) Closure<?> specification) {
        // The issue type is given as a string, and the closure is typed against
        // IssueCreationDelegate. The new sub-task Issue comes back from IssuesImplementation.
        return StaticBeanAccessor.getBean(IssuesImplementation.class).createSubTask(self, issueType, specification);
    }

    // *** Links ***

    /**
     * Link this issue to another.
     *
     * @param linkDirection from this issue to the other
     * @param target to link to
     */
    public static void link(final Issue self, final String linkDirection, final Issue target) {
        // Takes the direction as text, while the Long overload below names the link type by its
        // id; both reach LinksImplementation.link with the source issue first and the target last.
        StaticBeanAccessor.getBean(LinksImplementation.class).link(self, linkDirection, target);
    }

    /**
     * Link this issue to another.
     *
     * @param linkTypeId of the link from this issue to the other issue
     * @param target to link to
     */
    public static void link(final Issue self, final Long linkTypeId, final Issue target) {
        StaticBeanAccessor.getBean(LinksImplementation.class).link(self, linkTypeId, target);
    }

    /**
     * Unlink this issue from another.
     *
     * @param linkDirection from this issue to the other
     * @param target to unlink from
     */
    public static void unlink(final Issue self, final String linkDirection, final Issue target) {
        StaticBeanAccessor.getBean(LinksImplementation.class).unlink(self, linkDirection, target);
    }

    /**
     * Unlink this issue from another.
     *
     * @param linkTypeId of the link from this issue to the other issue
     * @param target to unlink from
     */
    public static void unlink(final Issue self, final Long linkTypeId, final Issue target) {
        StaticBeanAccessor.getBean(LinksImplementation.class).unlink(self, linkTypeId, target);
    }

    public static List<IssueLink> getInwardLinks(final Issue self) {
        // Inward and outward links are read through separate bean methods. Each has a variant that
        // forwards a GetLinksDelegate-typed closure along with the issue.
        return StaticBeanAccessor.getBean(LinksImplementation.class).getInwardLinks(self);
    }

    public static List<IssueLink> getInwardLinks(final Issue self, @DelegatesTo(GetLinksDelegate.class) Closure<?> specification) {
        return StaticBeanAccessor.getBean(LinksImplementation.class).getInwardLinks(self, specification);
    }

    public static List<IssueLink> getOutwardLinks(final Issue self) {
        return StaticBeanAccessor.getBean(LinksImplementation.class).getOutwardLinks(self);
    }

    public static List<IssueLink> getOutwardLinks(final Issue self, @DelegatesTo(GetLinksDelegate.class) Closure<?> specification) {
        return StaticBeanAccessor.getBean(LinksImplementation.class).getOutwardLinks(self, specification);
    }

    // *** Attachments ***

    /**
     * Add one or more files to the issue.
     *
     * @param files to add
     */
    public static void addAttachment(final Issue self, final File... files) {
        // The varargs array reaches AttachmentSupport as it is, including when the caller passes
        // no files and it is empty.
        StaticBeanAccessor.getBean(AttachmentSupport.class).addAttachment(self, files);
    }

    /**
     * Add one or more files to the issue.
     *
     * @param files to add
     */
    public static void addAttachment(final Issue self, final String... files) {
        // Same as the File form but takes the files as strings; Groovy chooses between the two
        // overloads by the runtime type of the arguments.
        StaticBeanAccessor.getBean(AttachmentSupport.class).addAttachment(self, files);
    }

    // *** URL ***

    public static String getUrl(final Issue self) {
        // The one-argument form leaves the choice of URL mode to IssuesImplementation. The next
        // form lets the caller pass one of the SAL UrlMode values, for example ABSOLUTE or
        // RELATIVE.
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getUrl(self);
    }

    public static String getUrl(final Issue self, UrlMode urlMode) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getUrl(self, urlMode);
    }

    // *** Archival ***

    public static void archive(final Issue self) {
        // Archive and restore both use IssueArchivalDelegate as the closure type, so the same
        // closure shape serves both directions.
        StaticBeanAccessor.getBean(IssuesImplementation.class).archive(self);
    }

    public static void archive(final Issue self, @DelegatesTo(IssueArchivalDelegate.class) Closure<?> specification) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).archive(self, specification);
    }

    public static void restore(final Issue self) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).restore(self);
    }

    public static void restore(final Issue self, @DelegatesTo(IssueArchivalDelegate.class) Closure<?> specification) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).restore(self, specification);
    }

    // *** Comments ***

    public static Comment addComment(final Issue self, final String comment) {
        // Adding a comment goes to CommentsImplementation, whereas getComments further down reads
        // comments through IssuesImplementation.
        return StaticBeanAccessor.getBean(CommentsImplementation.class).add(self, comment);
    }

    public static Comment addComment(final Issue self, final String comment, @DelegatesTo(StandaloneCreateCommentDelegate.class) Closure<?> specification) {
        // The comment text is passed separately from the closure, which is typed against
        // StandaloneCreateCommentDelegate. The created Comment is returned.
        return StaticBeanAccessor.getBean(CommentsImplementation.class).add(self, comment, specification);
    }

    // *** Watchers ***

    /**
     * Adds a watcher to the issue.
     *
     * @param username as a String.
     */
    public static void addWatcher(final Issue self, String username) {
        // Watcher methods come in username and ApplicationUser forms, each with an
        // OverrideSecurity twin. The twins differ here only in which IssuesImplementation method
        // they call, so any difference in permission handling sits in that bean.
        StaticBeanAccessor.getBean(IssuesImplementation.class).addWatcher(self, username);
    }

    public static void addWatcherOverrideSecurity(final Issue self, String username) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).addWatcherOverrideSecurity(self, username);
    }
    /**
     * Adds a watcher to the issue.
     *
     * @param user to add as a watcher.
     */
    public static void addWatcher(final Issue self, ApplicationUser user) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).addWatcher(self, user);
    }

    public static void addWatcherOverrideSecurity(final Issue self, ApplicationUser user) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).addWatcherOverrideSecurity(self, user);
    }

    /**
     * Removes a watcher from the issue.
     *
     * @param username as a String.
     */
    public static void removeWatcher(final Issue self, String username) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).removeWatcher(self, username);
    }

    public static void removeWatcherOverrideSecurity(final Issue self, String username) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).removeWatcherOverrideSecurity(self, username);
    }
    /**
     * Removes a watcher from the issue.
     *
     * @param user to remove as a watcher.
     */
    public static void removeWatcher(final Issue self, ApplicationUser user) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).removeWatcher(self, user);
    }

    public static void removeWatcherOverrideSecurity(final Issue self, ApplicationUser user) {
        StaticBeanAccessor.getBean(IssuesImplementation.class).removeWatcherOverrideSecurity(self, user);
    }

    /**
     * @return all watchers of this issue that can be seen.
     */
    public static Collection<ApplicationUser> getWatchers(final Issue self) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getWatchers(self);
    }

    public static Collection<ApplicationUser> getWatchersOverrideSecurity(final Issue self) {
        // Read counterpart of the OverrideSecurity watcher methods. It returns the bean's
        // collection with no filtering done in this class.
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getWatchersOverrideSecurity(self);
    }

    // *** JQL ***

    /**
     * Indicates whether or not this issue matches a JQL query.
     *
     * @param jql the JQL query
     * @return true if the issue matches, false otherwise
     */
    public static boolean matches(final Issue self, String jql) {
        // A match can be asked for with a JQL string, a parsed Query or a saved SearchRequest. All
        // three go to JqlImplementation, and each has an OverrideSecurity counterpart below.
        return StaticBeanAccessor.getBean(JqlImplementation.class).matches(self, jql);
    }

    public static boolean matches(final Issue self, Query query) {
        return StaticBeanAccessor.getBean(JqlImplementation.class).matches(self, query);
    }

    public static boolean matches(final Issue self, SearchRequest searchRequest) {
        return StaticBeanAccessor.getBean(JqlImplementation.class).matches(self, searchRequest);
    }

    public static boolean matchesOverrideSecurity(final Issue self, String jql) {
        return StaticBeanAccessor.getBean(JqlImplementation.class).matchesOverrideSecurity(self, jql);
    }

    public static boolean matchesOverrideSecurity(final Issue self, Query query) {
        return StaticBeanAccessor.getBean(JqlImplementation.class).matchesOverrideSecurity(self, query);
    }

    public static boolean matchesOverrideSecurity(final Issue self, SearchRequest searchRequest) {
        return StaticBeanAccessor.getBean(JqlImplementation.class).matchesOverrideSecurity(self, searchRequest);
    }

    // *** Comments ***

    public static Collection<Comment> getComments(final Issue self) {
        // Reading comments uses IssuesImplementation, not the CommentsImplementation bean that
        // addComment uses.
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getComments(self);
    }

    public static Collection<Comment> getCommentsOverrideSecurity(final Issue self) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getCommentsOverrideSecurity(self);
    }

    // *** Custom Fields ***

    public static Object getCustomFieldValue(final Issue self, String customFieldName) {
        // Returns Object, so callers must cast the result or rely on Groovy's dynamic typing. The
        // field can be named as text here or by its Long id in the next overload.
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getCustomFieldValue(self, customFieldName);
    }

    public static Object getCustomFieldValue(final Issue self, Long customFieldId) {
        return StaticBeanAccessor.getBean(IssuesImplementation.class).getCustomFieldValue(self, customFieldId);
    }

    // *** Entity Properties ***

    public static EntityProperties getEntityProperties(final Issue self) {
        // Issue entity properties come from the IssueProperties bean, with an OverrideSecurity
        // variant next to it.
        return StaticBeanAccessor.getBean(IssueProperties.class).getEntityProperties(self);
    }

    public static EntityProperties getEntityPropertiesOverrideSecurity(final Issue self) {
        return StaticBeanAccessor.getBean(IssueProperties.class).getEntityPropertiesOverrideSecurity(self);
    }

    // *** Indexing ***

    public static void reindex(final Issue self) {
        // Reindexing goes to IndexingImplementation. The closure form types its body against
        // IssueIndexingDelegate.
        StaticBeanAccessor.getBean(IndexingImplementation.class).reindex(self);
    }

    public static void reindex(final Issue self, @DelegatesTo(IssueIndexingDelegate.class) Closure<?> specification) {
        StaticBeanAccessor.getBean(IndexingImplementation.class).reindex(self, specification);
    }

}
