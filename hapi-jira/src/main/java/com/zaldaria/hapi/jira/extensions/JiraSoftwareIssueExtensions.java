/*
 * Static extension methods that let Jira Software fields (sprints, epic name, epic link and the
 * flag) be set and read on issues. Setters take an AbstractIssuesDelegate and pass a custom field
 * type key plus names, IDs, objects or a closure to IssueDelegateExtensionsImpl. Getters and flag
 * operations take a plain Issue and go to JiraSoftwareExtensionsImpl. No state is kept: every
 * method looks its bean up again on each call.
 */
package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.fields.issues.SingleIssueUpdater;
import com.zaldaria.hapi.jira.fields.sprints.SprintsUpdater;
import com.zaldaria.hapi.jira.fields.strings.StringUpdater;
import com.zaldaria.hapi.jira.issues.delegate.AbstractIssuesDelegate;
import com.zaldaria.hapi.jira.issues.implementation.IssueDelegateExtensionsImpl;
import com.zaldaria.hapi.jira.issues.implementation.JiraSoftwareExtensionsImpl;
import com.atlassian.greenhopper.service.sprint.Sprint;
import com.atlassian.jira.issue.Issue;
import com.elvera.spring.DynamicApplicationContextManager;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

import java.util.Collection;

/**
 * Extensions of {@link com.atlassian.jira.issue.Issue} related to JIRA Software
 */
public class JiraSoftwareIssueExtensions {

    /**
     * Custom field type keys that tell the delegate setters which field to write; sprints, epic
     * name and epic link each map to one of these.
     */
    private static final String SPRINTS_CUSTOM_FIELD = "com.pyxis.greenhopper.jira:gh-sprint";
    private static final String EPIC_NAME_CUSTOM_FIELD = "com.pyxis.greenhopper.jira:gh-epic-label";
    private static final String EPIC_LINK_CUSTOM_FIELD = "com.pyxis.greenhopper.jira:gh-epic-link";
    /**
     * Key of the application context that holds JiraSoftwareExtensionsImpl;
     * getJiraSoftwareExtensions looks the bean up under it.
     */
    private static final String APPLICATION = "com.pyxis.greenhopper.jira";

    /**
     * Sets sprints by name.
     */
    public static void setSprints(AbstractIssuesDelegate self, String... sprintNames) {
        // The names are forwarded unchanged as the varargs array; turning each name into a sprint
        // is left to setByNames.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setByNames(self, SPRINTS_CUSTOM_FIELD, sprintNames);
    }

    /**
     * Sets sprints by ID.
     */
    public static void setSprints(AbstractIssuesDelegate self, Long... sprintIds) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setByIds(self, SPRINTS_CUSTOM_FIELD, sprintIds);
    }

    /**
     * Sets sprints.
     */
    public static void setSprints(AbstractIssuesDelegate self, Sprint... sprints) {
        // The cast passes the Sprint array as the varargs array itself, so each Sprint becomes one
        // element instead of the whole array becoming a single element.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setByObjects(self, SPRINTS_CUSTOM_FIELD, (Object[]) sprints);
    }

    /**
     * Sets sprints by provided specification.
     */
    public static void setSprints(AbstractIssuesDelegate self, @DelegatesTo(SprintsUpdater.class) Closure<?> specification) {
        // The closure runs against a SprintsUpdater, as @DelegatesTo declares for Groovy type
        // checking; the same setBySpecification entry point serves every field here.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setBySpecification(self, SPRINTS_CUSTOM_FIELD, specification);
    }

    /**
     * Returns sprint objects that the Issue currently belongs to
     */
    public static Collection<Sprint> getSprints(Issue self) {
        // Reads go through JiraSoftwareExtensionsImpl from the APPLICATION context, not through
        // the delegate used by the setters.
        return getJiraSoftwareExtensions().getSprints(self);
    }

    /**
     * Sets 'Epic Name'
     */
    public static void setEpicName(AbstractIssuesDelegate self, String epicName) {
        // A single epic name becomes a one-element varargs array for setByNames.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setByNames(self, EPIC_NAME_CUSTOM_FIELD, epicName);
    }

    /**
     * Sets 'Epic Name' by a specification
     */
    public static void setEpicName(AbstractIssuesDelegate self, @DelegatesTo(StringUpdater.class) Closure<?> specification) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setBySpecification(self, EPIC_NAME_CUSTOM_FIELD, specification);
    }

    /**
     * Returns 'Epic Name'
     */
    public static String getEpicName(Issue self) {
        return getJiraSoftwareExtensions().getEpicName(self);
    }

    /**
     * Sets 'Epic Link' by an Issue Specification
     */
    public static void setEpic(AbstractIssuesDelegate self, @DelegatesTo(SingleIssueUpdater.class) Closure<?> specification) {
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setBySpecification(self, EPIC_LINK_CUSTOM_FIELD, specification);
    }

    /**
     * Sets 'Epic Link' by epic's key
     */
    public static void setEpic(AbstractIssuesDelegate self, String epicKey) {
        // The epic key goes through the same name-based path as sprint names, only with the epic
        // link field key.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setByNames(self, EPIC_LINK_CUSTOM_FIELD, epicKey);
    }

    /**
     * Sets 'Epic Link' by an Epic
     */
    public static void setEpic(AbstractIssuesDelegate self, Issue epic) {
        // The single Issue is wrapped into a one-element Object array for setByObjects.
        StaticBeanAccessor.getBean(IssueDelegateExtensionsImpl.class)
                .setByObjects(self, EPIC_LINK_CUSTOM_FIELD, epic);
    }

    /**
     * Gets issue's Epic
     */
    public static Issue getEpic(Issue self) {
        return getJiraSoftwareExtensions().getEpic(self);
    }

    /**
     * Gets the stories of this Epic
     */
    public static Collection<Issue> getStories(Issue self) {
        return getJiraSoftwareExtensions().getStories(self);
    }

    /**
     * Flags the Issue
     */
    public static void flag (Issue self) {
        // Flag state is changed directly on the Issue through the Jira Software bean, without an
        // update delegate.
        getJiraSoftwareExtensions().flag(self);
    }

    /**
     * Removes the flag from the Issue
     */
    public static void unflag (Issue self) {
        getJiraSoftwareExtensions().unflag(self);
    }

    /**
     * Checks if the Issue is flagged
     */
    public static boolean isFlagged (Issue self) {
        return getJiraSoftwareExtensions().isFlagged(self);
    }


    /**
     * Lookup in two steps: the context manager comes from StaticBeanAccessor, then the
     * implementation is fetched from the context kept under APPLICATION.
     */
    private static JiraSoftwareExtensionsImpl getJiraSoftwareExtensions() {
        DynamicApplicationContextManager manager = StaticBeanAccessor.getBean(DynamicApplicationContextManager.class);
        return manager.getBean(APPLICATION, JiraSoftwareExtensionsImpl.class);
    }
}
