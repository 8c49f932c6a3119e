/*
 * Adds service desk operations to Groovy scripts: setters on issue delegates, plus readers and
 * approval actions on issues, comments and approvals. Most setters go through the
 * IssueDelegateExtensionsImpl bean, naming the target field by a key string and giving values as a
 * closure specification, names, ids or objects. Readers, comment visibility, channel and approval
 * calls, and setting a RequestType object, go to JiraServiceDeskExtensionsImpl. That bean is
 * fetched anew on each call from the context held under the service desk key. No state is kept
 * between calls.
 */
package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.fields.organizations.OrganizationsUpdater;
import com.zaldaria.hapi.jira.fields.requesttypes.RequestTypeUpdater;
import com.zaldaria.hapi.jira.fields.users.MultiUserUpdater;
import com.zaldaria.hapi.jira.issues.delegate.AbstractIssuesDelegate;
import com.zaldaria.hapi.jira.issues.implementation.IssueDelegateExtensionsImpl;
import com.zaldaria.hapi.jira.issues.implementation.JiraServiceDeskExtensionsImpl;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.comments.Comment;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.servicedesk.api.approval.Approval;
import com.atlassian.servicedesk.api.approval.Approver;
import com.atlassian.servicedesk.api.organization.CustomerOrganization;
import com.atlassian.servicedesk.api.request.type.CustomerRequestType;
import com.atlassian.servicedesk.api.requesttype.RequestType;
import com.elvera.spring.DynamicApplicationContextManager;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

import java.util.Collection;
import java.util.List;

public class JiraServiceDeskExtensions {

    public static void setRequestType(final AbstractIssuesDelegate self, @DelegatesTo(RequestTypeUpdater.class) Closure<?> specification) {
        // Every request-type setter passes the same field key, so the overload chosen only changes
        // how the value is expressed. Here it is a closure typed against RequestTypeUpdater.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setBySpecification(self,
                "com.atlassian.servicedesk:vp-origin", specification);
    }

    public static void setRequestType(final AbstractIssuesDelegate self, String requestTypeName) {
        // Single values are wrapped in one-element arrays so this form can reuse the same
        // array-taking methods as the multi-value fields. For example, a name becomes the array
        // {requestTypeName} passed to setByNames.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByNames(self,
                "com.atlassian.servicedesk:vp-origin", new String[]{requestTypeName});
    }

    public static void setRequestType(final AbstractIssuesDelegate self, Long requestTypeId) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByIds(self,
                "com.atlassian.servicedesk:vp-origin", new Long[]{requestTypeId});
    }

    public static void setRequestType(final AbstractIssuesDelegate self, CustomerRequestType customerRequestType) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByObjects(self,
                "com.atlassian.servicedesk:vp-origin", new Object[]{customerRequestType});
    }

    public static void setRequestType(final AbstractIssuesDelegate self, RequestType requestType) {
        // A RequestType is handed to JiraServiceDeskExtensionsImpl instead of setByObjects, unlike
        // the CustomerRequestType overload above.
        getJiraServiceDeskExtensions().setRequestType(self, requestType);
    }

    public static RequestType getRequestType(final Issue self) {
        return getJiraServiceDeskExtensions().getRequestType(self);
    }

    public static void setOrganizations(final AbstractIssuesDelegate self, @DelegatesTo(OrganizationsUpdater.class) Closure<?> specification) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setBySpecification(self,
                "com.atlassian.servicedesk:sd-customer-organizations", specification);
    }

    /**
     * Organizations accept any number of names, ids or objects, and the varargs array is forwarded
     * as the full list of values.
     */
    public static void setOrganizations(final AbstractIssuesDelegate self, String... organizationNames) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByNames(self,
                "com.atlassian.servicedesk:sd-customer-organizations", organizationNames);
    }

    public static void setOrganizations(final AbstractIssuesDelegate self, Long... organizationIds) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByIds(self,
                "com.atlassian.servicedesk:sd-customer-organizations", organizationIds);
    }

    public static void setOrganizations(final AbstractIssuesDelegate self, CustomerOrganization... organizations) {
        // The cast to Object[] passes the array as the whole argument array, with one element per
        // organization.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByObjects(self,
                "com.atlassian.servicedesk:sd-customer-organizations", (Object[]) organizations);
    }

    public static Collection<CustomerOrganization> getOrganizations(final Issue self) {
        return getJiraServiceDeskExtensions().getOrganizations(self);
    }

    public static void setRequestParticipants(final AbstractIssuesDelegate self, @DelegatesTo(MultiUserUpdater.class) Closure<?> specification) {
        // Request participants use a MultiUserUpdater-typed closure, usernames or ApplicationUser
        // objects; unlike organizations, there is no id form.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setBySpecification(self,
                "com.atlassian.servicedesk:sd-request-participants", specification);
    }

    public static void setRequestParticipants(final AbstractIssuesDelegate self, String... participantNames) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByNames(self,
                "com.atlassian.servicedesk:sd-request-participants", participantNames);
    }

    public static void setRequestParticipants(final AbstractIssuesDelegate self, ApplicationUser... participants) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class).setByObjects(self,
                "com.atlassian.servicedesk:sd-request-participants", (Object[]) participants);
    }

    public static Collection<ApplicationUser> getRequestParticipants(final Issue self) {
        return getJiraServiceDeskExtensions().getRequestParticipants(self);
    }

    /**
     * Comment visibility is answered by the service desk bean and takes a Comment rather than an
     * Issue.
     */
    public static boolean isPublic(final Comment self) {
        return getJiraServiceDeskExtensions().isPublic(self);
    }

    public static String getChannel(Issue self) {
        return getJiraServiceDeskExtensions().getChannel(self);
    }

    /**
     * canAnswerApproval, getApprovals, approve and reject all take the issue, while getApprovers
     * starts from one Approval, such as one from the list getApprovals returns.
     */
    public static boolean canAnswerApproval(final Issue self) {
        return getJiraServiceDeskExtensions().canAnswerApproval(self);
    }

    public static List<Approval> getApprovals(final Issue self) {
        return getJiraServiceDeskExtensions().getApprovals(self);
    }

    public static void approve(Issue self) {
        getJiraServiceDeskExtensions().approve(self);
    }

    public static void reject(Issue self) {
        getJiraServiceDeskExtensions().reject(self);
    }

    public static List<Approver> getApprovers(final Approval self) {
        return getJiraServiceDeskExtensions().getApprovers(self);
    }

    private static JiraServiceDeskExtensionsImpl getJiraServiceDeskExtensions() {
        // The bean is resolved through DynamicApplicationContextManager from the context under the
        // service desk key, not from StaticBeanAccessor directly. It is looked up again on every
        // call, so nothing is cached here.
        return StaticBeanAccessor.getBean(DynamicApplicationContextManager.class)
                .getBean("com.atlassian.servicedesk", JiraServiceDeskExtensionsImpl.class);
    }

}
