/*
 * Declares thirteen services for import from the host, all under one scanner profile: service
 * desk, comment, user, permission, automation rule set, customer context, approval and request
 * type, plus the working-hours calendar helpers. No field is read inside the class. Each annotated
 * field only names a type to request, so a new dependency is added as another annotated field
 * here.
 */
package com.elvera.scriptrunner.canned.jira.utils.servicedesk;

import com.atlassian.jira.plugins.workinghours.api.calendar.CalendarService;
import com.atlassian.jira.plugins.workinghours.api.calendar.builder.CalendarBuilderFactory;
import com.atlassian.jira.plugins.workinghours.api.calendar.builder.HolidayBuilderFactory;
import com.atlassian.jira.plugins.workinghours.api.calendar.builder.WorkingTimeBuilderFactory;
import com.atlassian.jira.plugins.workinghours.api.calendar.util.CalendarSerializer;
import com.atlassian.plugin.spring.scanner.annotation.Profile;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.servicedesk.api.ServiceDeskService;
import com.atlassian.servicedesk.api.approval.ApprovalService;
import com.atlassian.servicedesk.api.automation.configuration.ruleset.RuleSetService;
import com.atlassian.servicedesk.api.comment.ServiceDeskCommentService;
import com.atlassian.servicedesk.api.customer.CustomerContextService;
import com.atlassian.servicedesk.api.permission.ServiceDeskPermissionService;
import com.atlassian.servicedesk.api.requesttype.RequestTypeService;
import com.atlassian.servicedesk.api.user.UserFactory;

/**
 * Unlike the two imports classes above, this one is public, and its single profile gates all
 * thirteen imports together.
 */
@Profile("com.atlassian.servicedesk")
public class ServiceDeskComponentImports {
    @ComponentImport
    private ServiceDeskService serviceDeskService;

    @ComponentImport
    private ServiceDeskCommentService serviceDeskCommentService;

    @ComponentImport
    private UserFactory userFactory;

    @ComponentImport
    private ServiceDeskPermissionService serviceDeskPermissionService;

    @ComponentImport
    private RuleSetService ruleSetService;

    /**
     * The calendar service, serializer and builder factories come from the working-hours API
     * packages rather than the service desk API. They share this profile, so they are requested
     * only together with the service desk services.
     */
    @ComponentImport
    private CalendarService calendarService;
    @ComponentImport
    private HolidayBuilderFactory holidayBuilderFactory;
    @ComponentImport
    private CalendarSerializer calendarSerializer;
    @ComponentImport
    private CalendarBuilderFactory calendarBuilderFactory;
    @ComponentImport
    private WorkingTimeBuilderFactory workingTimeBuilderFactory;
    @ComponentImport
    private CustomerContextService customerContextService;
    @ComponentImport
    private ApprovalService approvalService;
    @ComponentImport
    private RequestTypeService requestTypeService;
}
