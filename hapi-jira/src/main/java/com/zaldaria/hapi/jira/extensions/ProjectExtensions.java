package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.projects.Projects;
import com.zaldaria.hapi.jira.projects.implementation.ProjectUpdateDelegate;
import com.zaldaria.hapi.jira.projects.implementation.ProjectsImplementation;
import com.zaldaria.hapi.jira.properties.EntityProperties;
import com.zaldaria.hapi.jira.properties.ProjectProperties;
import com.zaldaria.hapi.jira.schemes.PermissionSchemesImplementation;
import com.atlassian.jira.permission.PermissionScheme;
import com.atlassian.jira.project.Project;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

/**
 * Extensions of {@link com.atlassian.jira.project.Project}
 */
public class ProjectExtensions {

    /**
     * Edit the project with the specified details, given as a closure,
     * allowing the project configuration to be specified in a concise manner.
     *
     * Example usage:
     *
     * <pre>
     * project.update {
     *     uniqueKey = 'KEY2'
     *     name = 'Sample project'
     *     projectTypeKey = ProjectTypeKey.BUSINESS
     *     lead = getUserByName(lead.name)
     *     description = 'Sample project description'
     *     url = 'http://sample.example'
     *     assigneeType = 2
     *     avatarId 10000
     * }
     * </pre>
     *
     * In the example above, the project's lead, name, description, url etc. is updated
     *
     * @param self This {@link com.atlassian.jira.project.Project}
     * @param delegate closure that updates the state of a <code>ProjectUpdateDelegate</code>
     * @return the <code>Project</code>, allowing chaining
     */
    public static Project update(final Project self,
                          @DelegatesTo(ProjectUpdateDelegate.class) Closure<?> delegate) {
        // Returns the result of ProjectsImplementation.update, and callers should use it for
        // chaining.
        return StaticBeanAccessor.getBean(ProjectsImplementation.class).update(self, delegate);
    }

    /**
     * Performs project archival.
     *
     * @param self This {@link Project}
     */
    public static void archive(final Project self) {
        StaticBeanAccessor.getBean(ProjectsImplementation.class).archive(self);
    }

    /**
     * Restores a previously archived project.
     *
     * @param self This {@link Project}
     */
    public static void restore(final Project self) {
        StaticBeanAccessor.getBean(ProjectsImplementation.class).restore(self);
    }

    /**
     * Deletes the project.
     *
     * @param self This {@link Project}
     */
    public static void delete(final Project self) {
        // Only forwards the call, with no check whether the project was archived first.
        StaticBeanAccessor.getBean(ProjectsImplementation.class).delete(self);
    }

    /**
     * Retrieves a fresh Project instance by its key
     *
     * @param project this {@link Project}
     *
     * @return The Project
     */
    public static Project refresh(Project project) {
        // Looks the project up again by the key this instance reports. The argument is not changed
        // here, so callers must use the returned value.
        return Projects.getByKey(project.getKey());
    }

    /**
     * Returns a permission scheme that is associated with a particular project
     *
     * @param self This {@link Project}
     * @return PermissionScheme
     */
    public static PermissionScheme getPermissionScheme(Project self) {
        // The returned scheme can be passed to the methods of PermissionSchemeExtensions, which
        // rely on the same implementation bean.
        return StaticBeanAccessor.getBean(PermissionSchemesImplementation.class).getPermissionScheme(self);
    }
    /**
     * Returns the entity properties of this Project
     *
     * @param self This {@link Project}
     * @return <code>EntityProperties</code>
     */
    public static EntityProperties getEntityProperties(final Project self) {
        return StaticBeanAccessor.getBean(ProjectProperties.class).getEntityProperties(self);
    }

    /**
     * Returns the entity properties of this Project with security overridden
     *
     * @param self This {@link Project}
     * @return <code>EntityProperties</code>
     */
    public static EntityProperties getEntityPropertiesOverrideSecurity(final Project self) {
        // Differs from getEntityProperties only in the ProjectProperties method it calls.
        return StaticBeanAccessor.getBean(ProjectProperties.class).getEntityPropertiesOverrideSecurity(self);
    }

}
