package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.properties.EntityProperties;
import com.zaldaria.hapi.jira.properties.UserProperties;
import com.zaldaria.hapi.jira.users.implementation.UserUpdateDelegate;
import com.zaldaria.hapi.jira.users.implementation.UsersImplementation;
import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.user.ApplicationUser;
import com.elvera.spring.StaticBeanAccessor;
import com.opensymphony.module.propertyset.PropertySet;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

import java.sql.Timestamp;

/**
 * Defines extensions to provide extra methods on ApplicationUser ala mixin.
 *
 */
public class ApplicationUserExtensions {
	/**
	 * Deletes the user from the Jira instance
	 * <p>
	 * <pre><code>
	 *     user.delete()
	 * </code></pre>
	 * <p>
	 *
	 * @param self the user to delete
	 */
	public static void delete(final ApplicationUser self) {
		// Every method here is a static one-line delegation. Groovy passes the receiver as self,
		// so user.delete() arrives with self set to that user. The bean is looked up on each call
		// and nothing is kept in a static field, so this class holds no state of its own.
		StaticBeanAccessor.getBean(UsersImplementation.class).delete(self);
	}

	/**
	 * Updates the user based on the definition in the {@link UserUpdateDelegate}
	 * <p>
	 * <pre><code>
	 *     user.update {
	 *         password "my-password"
	 *         displayName "My new display name"
	 *         addToGroups "jira-users", "my-other-group"
	 *         removeFromGroups "my-group"
	 *     }
	 * </code></pre>
	 *
	 * @param self the user to update
	 * @param specification the specification for updating the user
	 */
	public static void update(final ApplicationUser self,
					   @DelegatesTo(UserUpdateDelegate.class) Closure<?> specification) {
		// The @DelegatesTo annotation only guides static type checking and IDE completion; it does
		// not set the closure's delegate. Calls such as displayName or addToGroups resolve only if
		// the code that runs the closure sets the delegate.
		StaticBeanAccessor.getBean(UsersImplementation.class).update(self, specification);
	}

	/**
	 * Activates the user in the instance
	 * <p>
	 * <pre><code>
	 *     user.activate()
	 * </code></pre>
	 *
	 * @param self the user to activate
	 */
	public static void activate(final ApplicationUser self) {
		StaticBeanAccessor.getBean(UsersImplementation.class).activate(self);
	}

	/**
	 * Deactivates the user in the instance
	 * <p>
	 * <pre><code>
	 *     user.deactivate()
	 * </code></pre>
	 *
	 * @param self the user to deactivate
	 */
	public static void deactivate(final ApplicationUser self) {
		StaticBeanAccessor.getBean(UsersImplementation.class).deactivate(self);
	}

	/**
	 * Determines if the user has the specified permission in the provided project
	 * <p>
	 * <pre><code>
	 *     user.hasPermission(ADMINISTER_PROJECT, project)
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @param projectPermissionKey the permission key to check
	 * @param project the project
	 * @return true if the user has permission to the specified project
	 */
	public static boolean hasPermission(final ApplicationUser self,
								 final ProjectPermissionKey projectPermissionKey,
								 final Project project) {
		// The Project and Issue overloads differ only in the third parameter's type, so Groovy
		// picks one by the runtime class of that argument. A null project or issue matches both,
		// and a dynamic call fails as ambiguous instead of reaching UsersImplementation.
		return StaticBeanAccessor.getBean(UsersImplementation.class).hasPermission(self, projectPermissionKey, project);
	}

	/**
	 * Determines if the user has the specified permission on the provided issue
	 * <p>
	 * <pre><code>
	 *     user.hasPermission(ADMINISTER_PROJECT, issue)
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @param projectPermissionKey the permission key to check
	 * @param issue the issue to check the permission on
	 * @return true if the user has permission to the specified issue
	 */
	public static boolean hasPermission(final ApplicationUser self,
								 final ProjectPermissionKey projectPermissionKey,
								 final Issue issue) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).hasPermission(self, projectPermissionKey, issue);
	}

	/**
	 * Determines if the user has the capability to create issues in the provided project
	 * <p>
	 * <pre><code>
	 *     user.canCreateIssues(project)
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @param project the project
	 * @return true if the user can create issues in the project
	 */
	public static boolean canCreateIssues(final ApplicationUser self, final Project project) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).canCreateIssues(self, project);
	}

	/**
	 * Determines if the user has the capability to view the project
	 * <p>
	 * <pre><code>
	 *     user.canView(project)
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @param project the project
	 * @return true if the user can view the project
	 */
	public static boolean canView(final ApplicationUser self, final Project project) {
		// Same rule as hasPermission: canView(project) and canView(issue) are chosen by the
		// argument's type, and an untyped null cannot select either one.
		return StaticBeanAccessor.getBean(UsersImplementation.class).canView(self, project);
	}

	/**
	 * Determines if the user has the capability to view the issue
	 * <p>
	 * <pre><code>
	 *     user.canView(issue)
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @param issue the issue to check if they can view
	 * @return true if the user can view the issue
	 */
	public static boolean canView(final ApplicationUser self, final Issue issue) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).canView(self, issue);
	}

	/**
	 * Determines if the user has the capability to administer the project
	 * <p>
	 * <pre><code>
	 *     user.canAdminister(project)
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @param project the project
	 * @return true if the user can administer the project
	 */
	public static boolean canAdminister(final ApplicationUser self, final Project project) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).canAdminister(self, project);
	}

	/**
	 * Determines if the user has the specified permission
	 *
	 * @param self the user who's permissions are checked
	 * @param globalPermissionKey the permission key to check
	 * @return true if the user has permission
	 */
	public static boolean hasPermission(final ApplicationUser self,
								 final GlobalPermissionKey globalPermissionKey) {
		// This overload takes a global key rather than a project key and needs no project or
		// issue. It shares its name with the project checks, so the key's type decides which
		// method runs.
		return StaticBeanAccessor.getBean(UsersImplementation.class).hasPermission(self, globalPermissionKey);
	}

	/**
	 * Determines if the user has admin permission
	 * <p>
	 * <pre><code>
	 *     user.isAdmin()
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @return true if the user has admin permission
	 */
	public static boolean isAdmin(final ApplicationUser self) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).isAdmin(self);
	}

	/**
	 * Determines if the user has system admin permission
	 * <p>
	 * <pre><code>
	 *     user.isSystemAdmin()
	 * </code></pre>
	 *
	 * @param self the user who's permissions are checked
	 * @return true if the user has system admin permission
	 */
	public static boolean isSystemAdmin(final ApplicationUser self) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).isSystemAdmin(self);
	}

	/**
	 * Determines if the user belongs to the specified role in the specified project
	 * <p>
	 * <pre><code>
	 *     user.isMemberOfRole("Developers", project)
	 * </code></pre>
	 *
	 * @param self the user who's roles are checked
	 * @param projectRoleName the name of the role to check
	 * @param project the project to check the role on
	 * @return true if the user is a member of the role in the project
	 */
	public static boolean isMemberOfRole(final ApplicationUser self,
								  final String projectRoleName,
								  final Project project) {
		// Here the role is given by name; the next overload takes a ProjectRole. A String and a
		// ProjectRole never overlap, so the argument type decides, and a null role again matches
		// both.
		return StaticBeanAccessor.getBean(UsersImplementation.class)
				.isMemberOfRole(self, projectRoleName, project);
	}

	/**
	 * Determines if the user belongs to the specified role in the specified project
	 * <p>
	 * <pre><code>
	 *     user.isMemberOfRole(role, project)
	 * </code></pre>
	 *
	 * @param self the user who's roles are checked
	 * @param projectRole the role to check
	 * @param project the project to check the role on
	 * @return true if the user is a member of the role in the project
	 */
	public static boolean isMemberOfRole(final ApplicationUser self,
								  final ProjectRole projectRole,
								  final Project project) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).isMemberOfRole(self, projectRole, project);
	}

	/**
	 * Determines if the user belongs to the specified group
	 * <p>
	 * <pre><code>
	 *     user.isMemberOfGroup(group)
	 * </code></pre>
	 *
	 * @param self the user who's groups are checked
	 * @param group the group to check
	 * @return true if the user is a member of the specified group
	 */
	public static boolean isMemberOfGroup(final ApplicationUser self, Group group) {
		// The Group and String overloads follow the same rule as the role checks: the argument's
		// runtime type selects the method, and a null argument fits both.
		return StaticBeanAccessor.getBean(UsersImplementation.class).isMemberOfGroup(self, group);
	}

	/**
	 * Determines if the user belongs to the specified group
	 * <p>
	 * <pre><code>
	 *     user.isMemberOfGroup("my-group")
	 * </code></pre>
	 *
	 * @param self the user who's groups are checked
	 * @param groupName the group name to check
	 * @return true if the user is a member of the specified group
	 */
	public static boolean isMemberOfGroup(final ApplicationUser self, String groupName) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).isMemberOfGroup(self, groupName);
	}

	/**
	 * Gets the property set of the given user
	 * <p>
	 * <pre><code>
	 *     user.propertySet
	 * </code></pre>
	 *
	 * @param self the user to fetch the property set from
	 */
	public static PropertySet getPropertySet(final ApplicationUser self) {
		// Groovy exposes this getter as user.propertySet, as in the example. No matching setter is
		// defined here.
		return StaticBeanAccessor.getBean(UsersImplementation.class).getPropertySet(self);
	}

	/**
	 * Gets an instance of entity properties helper
	 * <p>
	 * <pre><code>
	 *     user.entityProperties.setProperty("gogogadget") { }
	 * </code></pre>
	 *
	 * @param self the user to fetch entity properties from
	 */
	public static EntityProperties getEntityProperties(final ApplicationUser self) {
		// Both property helpers come from UserProperties, not from UsersImplementation. The
		// OverrideSecurity variant is documented as skipping the checks the normal helper
		// enforces, so the two are not interchangeable.
		return StaticBeanAccessor.getBean(UserProperties.class).getEntityProperties(self);
	}

	/**
	 * Gets an instance of entity properties helper but overrides any
	 * security usually enforced by the user module
	 * <p>
	 * <pre><code>
	 *     user.entityPropertiesOverrideSecurity.setProperty("gogogadget") { }
	 * </code></pre>
	 *
	 * @param self the user to access entity properties
	 */
	public static EntityProperties getEntityPropertiesOverrideSecurity(final ApplicationUser self) {
		return StaticBeanAccessor.getBean(UserProperties.class).getEntityPropertiesOverrideSecurity(self);
	}

	/**
	 * Gets the created date & time of the given user
	 *
	 * @param self the user to get the create date and time
	 */
	public static Timestamp getCreatedDate(final ApplicationUser self) {
		// Read in Groovy as user.createdDate and user.updatedDate. java.sql.Timestamp extends
		// java.util.Date, so the value can be passed wherever a Date is expected.
		return StaticBeanAccessor.getBean(UsersImplementation.class).getCreatedDate(self);
	}

	/**
	 * Gets the last updated date & time of the given user
	 *
	 * @param self the user to get the last update date time
	 */
	public static Timestamp getUpdatedDate(final ApplicationUser self) {
		return StaticBeanAccessor.getBean(UsersImplementation.class).getUpdatedDate(self);
	}
}
