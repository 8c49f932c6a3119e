/*
 * Gives Assets object beans, their comments and their attachments extra instance-style methods.
 * Each static method takes the receiving bean as its first parameter, self, and forwards it with
 * the remaining arguments to an AssetsImplementation bean. That bean is fetched through
 * getAssetsBean on every call, so the class keeps no state and the calls need no particular order.
 * Return values, nulls and exceptions come straight from the implementation.
 */
package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.assets.AssetDelegate;
import com.zaldaria.hapi.jira.assets.AssetsImplementation;
import com.zaldaria.hapi.jira.assets.AttachmentDelegate;
import com.atlassian.jira.util.io.InputStreamConsumer;
import com.elvera.spring.DynamicApplicationContextManager;
import com.elvera.spring.StaticBeanAccessor;
import com.riadalabs.jira.plugins.insight.services.model.AttachmentBean;
import com.riadalabs.jira.plugins.insight.services.model.CommentBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeValueBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectBean;

import groovy.lang.Closure;
import groovy.lang.DelegatesTo;

import java.io.File;
import java.util.Collection;
import java.util.Date;

public class AssetsExtensions {

	/**
	 * The closure is declared to delegate to AssetDelegate, and the ObjectBean the implementation
	 * returns is handed back to the caller.
	 */
	public static ObjectBean update(ObjectBean self, @DelegatesTo(AssetDelegate.class) Closure<?> specification) {
		return getAssetsBean().update(self, specification);
	}

	/**
	 * The delete overloads for ObjectBean, CommentBean and AttachmentBean are chosen by the
	 * receiver's static type, and each reaches the matching delete on the implementation.
	 */
	public static void delete(ObjectBean self) {
		getAssetsBean().delete(self);
	}

	public static AttachmentBean addAttachment(ObjectBean self, final File file) {
		return getAssetsBean().addAttachment(self, file);
	}

	/**
	 * Works like the one-argument form, but also passes a closure that delegates to
	 * AttachmentDelegate for extra settings on the new attachment.
	 */
	public static AttachmentBean addAttachment(ObjectBean self, File file, @DelegatesTo(AttachmentDelegate.class) Closure<?> specification) {
		return getAssetsBean().addAttachment(self, file, specification);
	}

	public static Collection<AttachmentBean> getAttachments(ObjectBean self) {
		return getAssetsBean().getAttachments(self);
	}

	public static Collection<CommentBean> getComments(ObjectBean self) {
		return getAssetsBean().getComments(self);
	}

	public static CommentBean addComment(ObjectBean self, String comment) {
		return getAssetsBean().addComment(self, comment);
	}

	public static CommentBean addComment(ObjectBean self, String comment, int commentLevel) {
		return getAssetsBean().addComment(self, comment, commentLevel);
	}

	/**
	 * Returns the bean produced by the implementation; the argument itself is only forwarded.
	 */
	public static ObjectBean refresh(ObjectBean self) {
		return getAssetsBean().refresh(self);
	}

	public static void delete(CommentBean self) {
		getAssetsBean().delete(self);
	}

	/**
	 * This method and the typed getters below each take an attribute by its name string and return
	 * the result the implementation gives for that attribute on self.
	 */
	public static Collection<? extends ObjectAttributeValueBean> getAttributeValues(ObjectBean self, String attributeName) {
		return getAssetsBean().getAttributeValues(self, attributeName);
	}

	public static String getString(ObjectBean self, String attributeName) {
		return getAssetsBean().getString(self, attributeName);
	}

	public static Collection<String> getStrings(ObjectBean self, String attributeName) {
		return getAssetsBean().getStrings(self, attributeName);
	}

	public static Integer getInteger(ObjectBean self, String attributeName) {
		return getAssetsBean().getInteger(self, attributeName);
	}

	public static Float getFloat(ObjectBean self, String attributeName) {
		return getAssetsBean().getFloat(self, attributeName);
	}

	public static Date getDate(ObjectBean self, String attributeName) {
		return getAssetsBean().getDate(self, attributeName);
	}

	public static Date getDateTime(ObjectBean self, String attributeName) {
		return getAssetsBean().getDateTime(self, attributeName);
	}

	public static ObjectBean getReference(ObjectBean self, String attributeName) {
		return getAssetsBean().getReference(self, attributeName);
	}

	public static Collection<ObjectBean> getReferences(ObjectBean self, String attributeName) {
		return getAssetsBean().getReferences(self, attributeName);
	}

	public static String getStatus(ObjectBean self, String attributeName) {
		return getAssetsBean().getStatus(self, attributeName);
	}

	public static Boolean getBoolean(ObjectBean self, String attributeName) {
		return getAssetsBean().getBoolean(self, attributeName);
	}

	public static void delete(AttachmentBean self) {
		getAssetsBean().delete(self);
	}

	/**
	 * The generic T is whatever the consumer yields, passed back through the implementation
	 * unchanged.
	 */
	public static <T> T withInputStream(AttachmentBean self, final InputStreamConsumer<T> consumer) {
		return getAssetsBean().withInputStream(self, consumer);
	}

	// looks up the implementation bean from the Assets plugin's application context
	private static AssetsImplementation getAssetsBean() {
		// The lookup goes through DynamicApplicationContextManager with the Assets plugin's key
		// rather than straight through StaticBeanAccessor, and it is repeated on each call because
		// nothing is cached here.
		return StaticBeanAccessor.getBean(DynamicApplicationContextManager.class)
				.getBean("com.riadalabs.jira.plugins.insight", AssetsImplementation.class);
	}
}
