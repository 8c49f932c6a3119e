// Stand-in for the host's ObjectFacade: Assets objects, their comments and attachments, held in memory.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

import com.riadalabs.jira.plugins.insight.services.model.AttachmentBean;
import com.riadalabs.jira.plugins.insight.services.model.CommentBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ObjectFacade {
    private final Map<Integer, ObjectBean> objects = new LinkedHashMap<>();
    private final Map<Integer, CommentBean> comments = new LinkedHashMap<>();
    private final Map<Integer, AttachmentBean> attachments = new LinkedHashMap<>();
    private final Map<Integer, byte[]> contents = new LinkedHashMap<>();
    private int nextId = 1;

    public synchronized ObjectBean storeObjectBean(ObjectBean object) {
        // Stored under the id it already has; the Assets facade creates a new object and assigns
        // its id when that id is null, which this stub does not.
        objects.put(object.getId(), copy(object));
        return copy(object);
    }

    public synchronized ObjectBean loadObjectBean(int id) {
        ObjectBean object = objects.get(id);
        return object == null ? null : copy(object);
    }

    public synchronized ObjectBean loadObjectBean(String objectKey) {
        return objects.values().stream().filter(object -> object.getObjectKey().equals(objectKey)).findFirst().map(ObjectFacade::copy).orElse(null);
    }

    public synchronized void deleteObjectBean(int id) {
        objects.remove(id);
    }

    public synchronized ObjectAttributeBean storeObjectAttributeBean(ObjectAttributeBean attribute) {
        List<ObjectAttributeBean> attributes = objects.get(attribute.getObjectId()).getObjectAttributeBeans();
        attributes.removeIf(a -> a.getObjectTypeAttributeId() == attribute.getObjectTypeAttributeId());
        attributes.add(attribute);
        return attribute;
    }

    public synchronized CommentBean storeCommentBean(CommentBean comment) {
        comment.setId(nextId++);
        comments.put(comment.getId(), comment);
        return comment;
    }

    public synchronized List<CommentBean> findCommentBeans(int objectId) {
        return comments.values().stream().filter(c -> c.getObjectId() == objectId).collect(Collectors.toList());
    }

    public synchronized void deleteCommentBean(int id) {
        comments.remove(id);
    }

    public synchronized AttachmentBean addAttachmentBean(int objectId, File file) throws IOException {
        byte[] content = Files.readAllBytes(file.toPath());
        AttachmentBean attachment = new AttachmentBean(nextId++, objectId, file.getName());
        attachments.put(attachment.getId(), attachment);
        contents.put(attachment.getId(), content);
        return attachment;
    }

    public synchronized List<AttachmentBean> findAttachmentBeans(int objectId) {
        return attachments.values().stream().filter(a -> a.getObjectId() == objectId).collect(Collectors.toList());
    }

    public synchronized InputStream getAttachmentContent(int id) {
        return new ByteArrayInputStream(contents.get(id));
    }

    public synchronized void deleteAttachmentBean(int id) {
        attachments.remove(id);
        contents.remove(id);
    }

    private static ObjectBean copy(ObjectBean object) {
        ObjectBean copy = new ObjectBean(object.getId(), object.getObjectKey(), object.getLabel(), object.getObjectTypeId());
        copy.setObjectAttributeBeans(new ArrayList<>(object.getObjectAttributeBeans()));
        return copy;
    }
}
