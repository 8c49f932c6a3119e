package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.comments.implementation.CommentsImplementation;
import com.zaldaria.hapi.jira.issues.delegate.comment.DeleteCommentDelegate;
import com.zaldaria.hapi.jira.issues.delegate.comment.UpdateCommentDelegate;
import com.zaldaria.hapi.jira.properties.CommentProperties;
import com.zaldaria.hapi.jira.properties.EntityProperties;
import com.atlassian.jira.issue.comments.Comment;
import com.elvera.spring.StaticBeanAccessor;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

/**
 * Defines extensions to provide extra methods on Comment ala mixin.
 */
public class CommentExtensions {
	/**
	 * Deletes a {@link Comment}.
	 * <p>
	 * <pre><code>
	 *     comment.delete()
	 * </code></pre>
	 *
	 * @param self the comment to delete
	 */
	public static void delete(Comment self) {
		// Both delete and deleteOverrideSecurity have a closure overload. The closure forms add
		// audit fields through DeleteCommentDelegate; the plain forms pass no specification.
		StaticBeanAccessor.getBean(CommentsImplementation.class).delete(self);
	}

	/**
	 * Delete a {@link Comment} with audit fields
	 * <p>
	 * <pre><code>
	 *     comment.delete {
	 *         auditFields { "auditField" "value" }
	 *     }
	 * </code></pre>
	 * <p>
	 *
	 * @param self the comment to delete
	 */
	public static void delete(Comment self, @DelegatesTo(DeleteCommentDelegate.class) Closure<?> specification) {
		// @DelegatesTo only informs type checking and IDE completion. Calls like auditFields
		// resolve only if the code that runs the closure sets its delegate.
		StaticBeanAccessor.getBean(CommentsImplementation.class).delete(self, specification);
	}

	/**
	 * Deletes the comment without any permission checks.
	 * <p>
	 * <pre><code>
	 *     comment.deleteOverrideSecurity()
	 * </code></pre>
	 *
	 * @param self the comment to delete
	 */
	public static void deleteOverrideSecurity(Comment self) {
		// This is a separate implementation method rather than a flag on delete. Skipping
		// permission checks is therefore always visible by name at the call site.
		StaticBeanAccessor.getBean(CommentsImplementation.class)
				.deleteOverrideSecurity(self);
	}

	/**
	 * Deletes the comment without any permission checks and maintaining audit fields
	 * <p>
	 * <pre><code>
	 *     comment.deleteOverrideSecurity {
	 *         auditFields {
	 *             "x" 123
	 *             "y" 456
	 *             "z" 789
	 *         }
	 *     }
	 * </code></pre>
	 *
	 * @param self the comment to delete
	 */
	public static void deleteOverrideSecurity(Comment self,
									   @DelegatesTo(DeleteCommentDelegate.class) Closure<?> specification) {
		StaticBeanAccessor.getBean(CommentsImplementation.class)
				.deleteOverrideSecurity(self, specification);
	}

	/**
	 * Updates the comment with the body specified in the closure
	 * <p>
	 * <pre><code>
	 *     comment.update {
	 *         body "new body"
	 *         restrictedToGroup "restricted-group"
	 *     }
	 * </code></pre>
	 * <p>
	 *
	 * @param self the comment to update
	 * @param specification the body of the comment
	 */
	public static void update(Comment self,
					   @DelegatesTo(UpdateCommentDelegate.class) Closure<?> specification) {
		// Returns nothing, unlike ObjectBean.update in AssetsExtensions, so nothing can be chained
		// on the result of this call.
		StaticBeanAccessor.getBean(CommentsImplementation.class)
				.update(self, specification);
	}

	/**
	 * Gets an instance of entity properties helper
	 * <p>
	 * <pre><code>
	 *     comment.entityProperties.setProperty("gogogadget") { }
	 * </code></pre>
	 *
	 * @param self the comment to fetch entity properties from
	 */
	public static EntityProperties getEntityProperties(final Comment self) {
		// Both helpers come from CommentProperties. The OverrideSecurity version is documented as
		// bypassing the comment module's security, so swapping one for the other changes what is
		// permitted.
		return StaticBeanAccessor.getBean(CommentProperties.class).getEntityProperties(self);
	}

	/**
	 * Gets an instance of entity properties helper but overrides any
	 * security usually enforced by the comment module
	 * <p>
	 * <pre><code>
	 *     comment.entityPropertiesOverrideSecurity.setProperty("gogogadget") { }
	 * </code></pre>
	 *
	 * @param self the comment to fetch entity properties from
	 */
	public static EntityProperties getEntityPropertiesOverrideSecurity(final Comment self) {
		return StaticBeanAccessor.getBean(CommentProperties.class).getEntityPropertiesOverrideSecurity(self);
	}
}
