package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.groups.implementation.GroupsImplementation;
import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.user.ApplicationUser;
import com.elvera.spring.StaticBeanAccessor;

import java.util.List;

/**
 * Extension methods on a Crowd Group. Each pair of overloads takes either an ApplicationUser or a
 * user name, and Groovy picks one by the argument's runtime type. A null argument fits both
 * overloads and fails as an ambiguous call.
 */
public class GroupExtensions {
	/**
	 * Determines if the {@link com.atlassian.jira.user.ApplicationUser} {@code applicationUser} is in the specified {@link com.atlassian.crowd.embedded.api.Group}.
	 * <p>
	 * <pre><code>
	 *     boolean isInGroup = group.contains(user)
	 * </code></pre>
	 *
	 * @param self the group
	 * @param applicationUser the user who's groups are checked
	 * @return true if the user is a member of the specified group
	 */
	public static boolean contains(final Group self, final ApplicationUser applicationUser) {
		return StaticBeanAccessor.getBean(GroupsImplementation.class)
				.contains(self, applicationUser);
	}

	/**
	 * Determines if the {@code userName} user is in the specified {@link com.atlassian.crowd.embedded.api.Group}.
	 * <p>
	 * <pre><code>
	 *     boolean isInGroup = group.contains("username")
	 * </code></pre>
	 *
	 * @param self the group
	 * @param userName the name of the user who's groups are checked
	 * @return true if the user is a member of the specified group
	 */
	public static boolean contains(final Group self, final String userName) {
		return StaticBeanAccessor.getBean(GroupsImplementation.class)
				.contains(self, userName);
	}

	/**
	 * Adds the {@link com.atlassian.jira.user.ApplicationUser} {@code user} to the {@code group} if
	 * it doesnt exist in the group
	 * <p>
	 * <pre><code>
	 *     boolean addedToGroup = group.add(applicationUser)
	 * </code></pre>
	 *
	 * @param self the group
	 * @param user the user to add to the group
	 * @return true if the user was added to the group
	 */
	public static boolean add(final Group self, final ApplicationUser user) {
		// The boolean reports whether membership changed. As documented above, adding an existing
		// member gives false rather than an error, so false alone does not mean failure.
		return StaticBeanAccessor.getBean(GroupsImplementation.class)
				.add(self, user);
	}

	/**
	 * Adds the {@code username} user to the {@code group} if
	 * it doesnt exist in the group
	 * <p>
	 * <pre><code>
	 *     boolean addedToGroup = group.add("username")
	 * </code></pre>
	 *
	 * @param self the group
	 * @param username the username to add to the group
	 * @return true if the user was added to the group
	 */
	public static boolean add(final Group self, final String username) {
		return StaticBeanAccessor.getBean(GroupsImplementation.class)
				.add(self, username);
	}

	/**
	 * Deletes the {@link com.atlassian.crowd.embedded.api.Group}
	 * <p>
	 * <pre><code>
	 *     group.delete()
	 * </code></pre>
	 *
	 * @param self the group to delete
	 */
	public static void delete(final Group self) {
		// The single-argument form deletes without a swap group. The two-argument form hands group
		// watchers to swapGroup, which is given by name rather than as a Group.
		StaticBeanAccessor.getBean(GroupsImplementation.class)
				.delete(self);
	}

	/**
	 * Deletes the {@link com.atlassian.crowd.embedded.api.Group}
	 * <p>
	 * <pre><code>
	 *     group.delete("atlassian-addons-administrators")
	 * </code></pre>
	 *
	 * @param self the group to delete
	 * @param swapGroup the group to switch any group watchers to
	 */
	public static void delete(final Group self, final String swapGroup) {
		StaticBeanAccessor.getBean(GroupsImplementation.class)
				.delete(self, swapGroup);
	}

	/**
	 * Removes the {@link com.atlassian.jira.user.ApplicationUser} {@code user} from the {@code group} if
	 * it exists in the group
	 * <p>
	 * <pre><code>
	 *     boolean removedFromGroup = group.remove(user)
	 * </code></pre>
	 *
	 * @param self the group
	 * @param user the user to remove from the group
	 * @return true if the user was removed from the group
	 */
	public static boolean remove(final Group self, final ApplicationUser user) {
		// Mirrors add: false means the user was not in the group, so nothing was removed.
		return StaticBeanAccessor.getBean(GroupsImplementation.class)
				.remove(self, user);
	}

	/**
	 * Removes the {@code username} {@link com.atlassian.jira.user.ApplicationUser} from the {@code group} if
	 * it exists in the group
	 * <p>
	 * <pre><code>
	 *     boolean removedFromGroup = group.remove("username")
	 * </code></pre>
	 *
	 * @param self the group
	 * @param username the username of the user to remove from the group
	 * @return true if the user was removed from the group
	 */
	public static boolean remove(final Group self, final String username) {
		return StaticBeanAccessor.getBean(GroupsImplementation.class)
				.remove(self, username);
	}

	/**
	 * Gets the list of {@link com.atlassian.jira.user.ApplicationUser} of the {@code group}
	 * <p>
	 * <pre><code>
	 *     List<ApplicationUser> users = group.getMembers()
	 * </code></pre>
	 *
	 * @param self the group
	 * @return the members of the group
	 */
	public static List<ApplicationUser> getMembers(final Group self) {
		// Groovy reads this as group.members.
		return StaticBeanAccessor.getBean(GroupsImplementation.class)
				.getMembers(self);
	}
}
