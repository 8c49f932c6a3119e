package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.attachments.AttachmentSupport;
import com.atlassian.jira.issue.attachment.Attachment;
import com.atlassian.jira.util.io.InputStreamConsumer;
import com.elvera.spring.StaticBeanAccessor;

/**
 * Defines extension methods on the attachment object
 */
public class AttachmentExtensions {
	/**
	 * Opens an {@link java.io.InputStream} on the {@code attachment} and passes it to the consumer
	 *
	 * <pre><code>
	 *     attachment.withInputStream { InputStream is ->
	 *         // do something with the inputstream
	 *     }
	 * </code></pre>
	 *
	 * @param consumer a closure that uses an input stream
	 * @return the output generated from the stream handler
	 */
	public static <T> T withInputStream(Attachment attachment, final InputStreamConsumer<T> consumer) {
		// The closure is coerced to InputStreamConsumer, and whatever it returns comes back as T.
		// Opening the stream is left to AttachmentSupport.
		return StaticBeanAccessor.getBean(AttachmentSupport.class).withInputStream(attachment, consumer);
	}

	/**
	 * Deletes an {@link Attachment}.
	 * <p>
	 * <pre><code>
	 *     attachment.delete()
	 * </code></pre>
	 *
	 * @param self the attachment to delete
	 */
	public static void delete(final Attachment self) {
		StaticBeanAccessor.getBean(AttachmentSupport.class).delete(self);
	}

	/**
	 * Deletes an {@link Attachment} overriding all security checks
	 * <p>
	 * <pre><code>
	 *     attachment.deleteOverrideSecurity()
	 * </code></pre>
	 *
	 * @param self the attachment to delete
	 */
	public static void deleteOverrideSecurity(final Attachment self) {
		// Same target as delete, but through a separately named method that skips permission
		// checks. Bypassing security therefore always requires calling this method by name.
		StaticBeanAccessor.getBean(AttachmentSupport.class).deleteOverrideSecurity(self);
	}

	/**
	 * Gets the download url for the given attachment
	 * <p>
	 * <pre><code>
	 *     attachment.downloadUrl
	 * </code></pre>
	 *
	 * @param self the attachment to get the download url for
	 */
	public static String getDownloadUrl(final Attachment self) {
		// Groovy reads this as attachment.downloadUrl. Building the URL is left to
		// AttachmentSupport.
		return StaticBeanAccessor.getBean(AttachmentSupport.class).getDownloadUrl(self);
	}
}
