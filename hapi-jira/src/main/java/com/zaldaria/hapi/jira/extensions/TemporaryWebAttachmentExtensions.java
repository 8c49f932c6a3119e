package com.zaldaria.hapi.jira.extensions;

import com.zaldaria.hapi.jira.attachments.AttachmentSupport;
import com.atlassian.jira.issue.attachment.TemporaryWebAttachment;
import com.atlassian.jira.util.io.InputStreamConsumer;
import com.elvera.spring.StaticBeanAccessor;

public class TemporaryWebAttachmentExtensions {

    /**
     * Passes the inputstream of this temporary web attachment to the supplied consumer.
     *
     * @return value returned by the consumer
     */
    public static <T> T withInputStream(TemporaryWebAttachment self, final InputStreamConsumer<T> consumer) {
        // The consumer gets the stream inside this call, and its result of type T is returned
        // unchanged.
        return StaticBeanAccessor.getBean(AttachmentSupport.class).withInputStream(self, consumer);
    }
}
