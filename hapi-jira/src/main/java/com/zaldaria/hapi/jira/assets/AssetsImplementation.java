/*
 * Reads and writes Assets object attributes by name. Each name is first resolved to its attribute
 * definition on the object's type. Writes build an attribute bean through the factory and store it
 * through the facade. Reads pick the object's attribute bean whose definition id matches, then
 * convert each raw value through a shared pair, all and first, that every typed getter uses.
 * update and the comment methods act through the facades: update reloads the object afterwards,
 * and comments are authored with the logged-in user's key.
 */
package com.zaldaria.hapi.jira.assets;

import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.util.io.InputStreamConsumer;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectTypeAttributeFacade;
import com.riadalabs.jira.plugins.insight.services.model.AttachmentBean;
import com.riadalabs.jira.plugins.insight.services.model.CommentBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeValueBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectTypeAttributeBean;
import com.riadalabs.jira.plugins.insight.services.model.factory.ObjectAttributeBeanFactory;

import groovy.lang.Closure;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Assets objects, their comments and attachments, through the Assets facades as the logged-in
 * user. An attribute is named as its object type defines it; the typed getters read its first
 * value (null when it has none), the plural ones all of them. Built in the Assets child context, so
 * not scanned.
 */
public class AssetsImplementation {
    private final ObjectFacade objectFacade;
    private final ObjectTypeAttributeFacade objectTypeAttributeFacade;
    private final ObjectAttributeBeanFactory objectAttributeBeanFactory;
    private final JiraAuthenticationContext authenticationContext;

    @Inject
    public AssetsImplementation(ObjectFacade objectFacade, ObjectTypeAttributeFacade objectTypeAttributeFacade,
                                ObjectAttributeBeanFactory objectAttributeBeanFactory, JiraAuthenticationContext authenticationContext) {
        this.objectFacade = objectFacade;
        this.objectTypeAttributeFacade = objectTypeAttributeFacade;
        this.objectAttributeBeanFactory = objectAttributeBeanFactory;
        this.authenticationContext = authenticationContext;
    }

    /**
     * with makes the AssetDelegate the closure's delegate, so setAttribute calls inside it are
     * recorded there. Setting the same name twice keeps only the later values, in the order the
     * names were first set. Each value is written as text: an ObjectBean as its object key,
     * anything else through String.valueOf, so setAttribute 'Owner', 'alice' stores ["alice"]. An
     * unknown name throws at attribute() after earlier attributes were already stored. The
     * passed-in bean is not changed; the reloaded one is returned.
     */
    public ObjectBean update(ObjectBean object, Closure<?> specification) {
        AssetDelegate delegate = new AssetDelegate();
        DefaultGroovyMethods.with(delegate, specification);
        for (Map.Entry<String, List<Object>> change : delegate.getAttributes().entrySet()) {
            String[] values = change.getValue().stream()
                    .map(value -> value instanceof ObjectBean ? ((ObjectBean) value).getObjectKey() : String.valueOf(value))
                    .toArray(String[]::new);
            objectFacade.storeObjectAttributeBean(
                    objectAttributeBeanFactory.createObjectAttributeBeanForObject(object, attribute(object, change.getKey()), values));
        }
        return refresh(object);
    }

    public void delete(ObjectBean object) {
        objectFacade.deleteObjectBean(object.getId());
    }

    public AttachmentBean addAttachment(ObjectBean object, File file) {
        try {
            return objectFacade.addAttachmentBean(object.getId(), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public AttachmentBean addAttachment(ObjectBean object, File file, Closure<?> specification) {
        // The closure runs before the file is added, so an exception from it means nothing is
        // attached.
        DefaultGroovyMethods.with(new AttachmentDelegate(), specification);
        return addAttachment(object, file);
    }

    public Collection<AttachmentBean> getAttachments(ObjectBean object) {
        return objectFacade.findAttachmentBeans(object.getId());
    }

    public Collection<CommentBean> getComments(ObjectBean object) {
        return objectFacade.findCommentBeans(object.getId());
    }

    public CommentBean addComment(ObjectBean object, String comment) {
        // Uses comment level 0.
        return addComment(object, comment, 0);
    }

    public CommentBean addComment(ObjectBean object, String comment, int commentLevel) {
        CommentBean bean = new CommentBean();
        bean.setObjectId(object.getId());
        bean.setComment(comment);
        // The level is stored unchanged as the comment's role.
        bean.setRole(commentLevel);
        // Expects a logged-in user; the author is recorded by that user's key, not name.
        bean.setAuthor(authenticationContext.getLoggedInUser().getKey());
        return objectFacade.storeCommentBean(bean);
    }

    public ObjectBean refresh(ObjectBean object) {
        return objectFacade.loadObjectBean(object.getId());
    }

    public void delete(CommentBean comment) {
        objectFacade.deleteCommentBean(comment.getId());
    }

    public void delete(AttachmentBean attachment) {
        objectFacade.deleteAttachmentBean(attachment.getId());
    }

    public <T> T withInputStream(AttachmentBean attachment, InputStreamConsumer<T> consumer) {
        // The stream is closed as soon as the consumer returns, so the consumer must finish
        // reading within the call. IOExceptions from opening, reading or closing are rethrown
        // unchecked.
        try (InputStream content = objectFacade.getAttachmentContent(attachment.getId())) {
            return consumer.withInputStream(content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Collection<? extends ObjectAttributeValueBean> getAttributeValues(ObjectBean object, String attributeName) {
        // The name is resolved first, so an unknown attribute throws even when the object has no
        // values. A known attribute with no bean on the object gives an empty list, which makes
        // the getters return null or empty collections.
        int attributeId = attribute(object, attributeName).getId();
        return object.getObjectAttributeBeans().stream().filter(a -> a.getObjectTypeAttributeId() == attributeId).findFirst()
                .map(ObjectAttributeBean::getObjectAttributeValueBeans).orElse(Collections.emptyList());
    }

    public String getString(ObjectBean object, String attributeName) {
        // String.valueOf turns a null raw value into "null".
        return first(object, attributeName, String::valueOf);
    }

    public Collection<String> getStrings(ObjectBean object, String attributeName) {
        return all(object, attributeName, String::valueOf);
    }

    public Integer getInteger(ObjectBean object, String attributeName) {
        // A raw value that is not a Number throws ClassCastException.
        return first(object, attributeName, value -> ((Number) value).intValue());
    }

    public Float getFloat(ObjectBean object, String attributeName) {
        return first(object, attributeName, value -> ((Number) value).floatValue());
    }

    public Date getDate(ObjectBean object, String attributeName) {
        return first(object, attributeName, value -> (Date) value);
    }

    public Date getDateTime(ObjectBean object, String attributeName) {
        return first(object, attributeName, value -> (Date) value);
    }

    /**
     * Each raw value is cast to an Integer id and loaded through the facade, one load per
     * reference.
     */
    public ObjectBean getReference(ObjectBean object, String attributeName) {
        return first(object, attributeName, this::referenced);
    }

    public Collection<ObjectBean> getReferences(ObjectBean object, String attributeName) {
        return all(object, attributeName, this::referenced);
    }

    public String getStatus(ObjectBean object, String attributeName) {
        return first(object, attributeName, String::valueOf);
    }

    public Boolean getBoolean(ObjectBean object, String attributeName) {
        return first(object, attributeName, value -> (Boolean) value);
    }

    private ObjectBean referenced(Object objectId) {
        return objectFacade.loadObjectBean((Integer) objectId);
    }

    /**
     * all converts every value before the first is taken. For a reference attribute holding three
     * ids, all three objects are loaded to return one.
     */
    private <T> T first(ObjectBean object, String attributeName, Function<Object, T> convert) {
        List<T> values = all(object, attributeName, convert);
        return values.isEmpty() ? null : values.get(0);
    }

    private <T> List<T> all(ObjectBean object, String attributeName, Function<Object, T> convert) {
        return getAttributeValues(object, attributeName).stream().map(value -> convert.apply(value.getValue())).collect(Collectors.toList());
    }

    /**
     * Names are matched exactly and case-sensitively against the type's attribute definitions. The
     * first match wins, and no match throws with the name and the object key.
     */
    private ObjectTypeAttributeBean attribute(ObjectBean object, String name) {
        return objectTypeAttributeFacade.findObjectTypeAttributeBeans(object.getObjectTypeId()).stream()
                .filter(attribute -> attribute.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No attribute " + name + " on " + object.getObjectKey()));
    }
}
