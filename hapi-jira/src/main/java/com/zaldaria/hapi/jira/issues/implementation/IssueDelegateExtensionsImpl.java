/*
 * Puts Service Desk and Jira Software custom field values into an issue delegate's pending values,
 * not onto the issue itself. Each public method finds the field by its type key and gets its
 * values in one of three ways: resolving names or ids through resolve, taking objects as given, or
 * running an updater closure seeded with the current value. It then hands the list to set. A name
 * or id that matches nothing throws IllegalArgumentException before the delegate is touched.
 */
package com.zaldaria.hapi.jira.issues.implementation;

import com.atlassian.greenhopper.service.rapid.view.RapidViewService;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.servicedesk.api.ServiceDeskService;
import com.atlassian.servicedesk.api.requesttype.RequestTypeService;
import com.elvera.spring.DynamicApplicationContextManager;
import com.zaldaria.hapi.jira.fields.FieldUpdater;
import com.zaldaria.hapi.jira.fields.issues.SingleIssueUpdater;
import com.zaldaria.hapi.jira.fields.organizations.OrganizationsUpdater;
import com.zaldaria.hapi.jira.fields.requesttypes.RequestTypeUpdater;
import com.zaldaria.hapi.jira.fields.sprints.SprintsUpdater;
import com.zaldaria.hapi.jira.fields.strings.StringUpdater;
import com.zaldaria.hapi.jira.fields.users.MultiUserUpdater;
import com.zaldaria.hapi.jira.issues.delegate.AbstractIssuesDelegate;

import groovy.lang.Closure;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Sets the Service Desk and Jira Software custom fields on an issue delegate, the field found by
 * its type key and each value given by name, id or object, or through the field's updater closure.
 * Names and ids are resolved through the host (the optional plug-in's services while it is
 * enabled); the operation the delegate belongs to stores the values.
 */
@Named
public class IssueDelegateExtensionsImpl {
    private static final String SPRINTS = "com.pyxis.greenhopper.jira:gh-sprint";
    private static final String EPIC_LINK = "com.pyxis.greenhopper.jira:gh-epic-link";
    private static final String REQUEST_TYPE = "com.atlassian.servicedesk:vp-origin";
    private static final String ORGANIZATIONS = "com.atlassian.servicedesk:sd-customer-organizations";
    private static final String PARTICIPANTS = "com.atlassian.servicedesk:sd-request-participants";
    /**
     * Type keys whose field takes a collection; set stores the whole list for these and only the
     * first value for every other key.
     */
    private static final List<String> MANY_VALUED = Arrays.asList(SPRINTS, ORGANIZATIONS, PARTICIPANTS);

    private final CustomFieldManager customFieldManager;
    private final IssueManager issueManager;
    private final UserManager userManager;
    private final DynamicApplicationContextManager optionalPlugins;

    @Inject
    public IssueDelegateExtensionsImpl(CustomFieldManager customFieldManager, IssueManager issueManager, UserManager userManager,
                                       DynamicApplicationContextManager optionalPlugins) {
        this.customFieldManager = customFieldManager;
        this.issueManager = issueManager;
        this.userManager = userManager;
        this.optionalPlugins = optionalPlugins;
    }

    /**
     * Names resolve per field type: sprint, organization and request type names, user names for
     * participants, issue keys for the epic link, and the text itself for other fields.
     */
    public void setByNames(AbstractIssuesDelegate delegate, String typeKey, String... names) {
        setResolved(delegate, typeKey, names);
    }

    /**
     * Ids only resolve for sprints, organizations, request types and the epic link; for
     * participants or a text field an id finds nothing and resolve throws.
     */
    public void setByIds(AbstractIssuesDelegate delegate, String typeKey, Long... ids) {
        setResolved(delegate, typeKey, ids);
    }

    /**
     * Objects are stored as given, with no lookup against the host.
     */
    public void setByObjects(AbstractIssuesDelegate delegate, String typeKey, Object... objects) {
        set(delegate, CustomFieldsByType.get(customFieldManager, typeKey), Arrays.asList(objects));
    }

    public void setBySpecification(AbstractIssuesDelegate delegate, String typeKey, Closure<?> specification) {
        CustomField field = CustomFieldsByType.get(customFieldManager, typeKey);
        Function<String, Object> byName = name -> resolve(field, name);
        // Starts from the value the delegate already holds for the field, if any, so a second
        // closure builds on the first; otherwise from the issue's stored value.
        Object current = delegate.getCustomFieldValues().containsKey(field)
                ? delegate.getCustomFieldValues().get(field) : delegate.getIssue().getCustomFieldValue(field);
        FieldUpdater updater;
        // The updater is chosen by type key; any other key, such as a text field's, gets a
        // StringUpdater.
        switch (typeKey) {
            case SPRINTS: updater = new SprintsUpdater(byName, current); break;
            case ORGANIZATIONS: updater = new OrganizationsUpdater(byName, current); break;
            case PARTICIPANTS: updater = new MultiUserUpdater(byName, current); break;
            case REQUEST_TYPE: updater = new RequestTypeUpdater(byName, current); break;
            case EPIC_LINK: updater = new SingleIssueUpdater(byName, current); break;
            default: updater = new StringUpdater(byName, current);
        }
        // The closure runs with the updater as its delegate, so its calls change the updater's
        // values; names it uses go through resolve.
        DefaultGroovyMethods.with(updater, specification);
        set(delegate, field, updater.getValues());
    }

    private void setResolved(AbstractIssuesDelegate delegate, String typeKey, Object[] namesOrIds) {
        CustomField field = CustomFieldsByType.get(customFieldManager, typeKey);
        List<Object> values = new ArrayList<>();
        for (Object nameOrId : namesOrIds) {
            // Resolves in the given order; every entry must resolve or the whole call throws, even
            // for a single-valued field that keeps only the first.
            values.add(resolve(field, nameOrId));
        }
        set(delegate, field, values);
    }

    private void set(AbstractIssuesDelegate delegate, CustomField field, List<Object> values) {
        // For example, keys A-1 and A-2 on the epic link store only issue A-1; an empty list
        // stores null on the delegate.
        boolean many = MANY_VALUED.contains(field.getCustomFieldType().getKey());
        delegate.setCustomFieldValue(field, many ? values : values.isEmpty() ? null : values.get(0));
    }

    /** A value of the field by its name (a text field's value is the name itself) or its id. */
    private Object resolve(CustomField field, Object nameOrId) {
        Object value;
        switch (field.getCustomFieldType().getKey()) {
            case SPRINTS:
                // The plug-in bean is fetched on each call, and the first sprint whose name or id
                // matches wins when several share a name.
                value = find(optionalPlugins.getBean("com.pyxis.greenhopper.jira", RapidViewService.class).getSprints(),
                        sprint -> matches(nameOrId, sprint.getName(), sprint.getId()));
                break;
            case ORGANIZATIONS:
                value = find(optionalPlugins.getBean("com.atlassian.servicedesk", ServiceDeskService.class).getOrganizations(),
                        organization -> matches(nameOrId, organization.getName(), organization.getId()));
                break;
            case REQUEST_TYPE:
                value = find(optionalPlugins.getBean("com.atlassian.servicedesk", RequestTypeService.class).getRequestTypes(),
                        requestType -> matches(nameOrId, requestType.getName(), requestType.getId()));
                break;
            case PARTICIPANTS:
                // Participants only resolve by user name; a Long id gives null and so the
                // exception below.
                value = nameOrId instanceof String ? userManager.getUserByName((String) nameOrId) : null;
                break;
            case EPIC_LINK:
                // A String is taken as an issue key and anything else as a Long id.
                value = nameOrId instanceof String ? issueManager.getIssueObject((String) nameOrId) : issueManager.getIssueObject((Long) nameOrId);
                break;
            default:
                // A text field's value is the given string itself; a non-string gives null and so
                // the exception.
                value = nameOrId instanceof String ? nameOrId : null;
        }
        if (value == null) {
            throw new IllegalArgumentException("No " + field.getName() + " " + nameOrId);
        }
        return value;
    }

    private static boolean matches(Object nameOrId, String name, Number id) {
        // Names compare exactly, case included; ids compare as long values, so an Integer 5
        // matches an id of 5L.
        return nameOrId instanceof String ? nameOrId.equals(name) : ((Number) nameOrId).longValue() == id.longValue();
    }

    private static <T> T find(Collection<T> candidates, Predicate<T> wanted) {
        return candidates.stream().filter(wanted).findFirst().orElse(null);
    }
}
