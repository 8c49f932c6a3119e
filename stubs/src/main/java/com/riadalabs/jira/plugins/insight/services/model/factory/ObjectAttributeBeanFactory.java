// Stand-in for the host's ObjectAttributeBeanFactory: turns values given as text into an attribute's typed values.
package com.riadalabs.jira.plugins.insight.services.model.factory;

import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectFacade;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeValueBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectTypeAttributeBean;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ObjectAttributeBeanFactory {
    private final ObjectFacade objectFacade;

    public ObjectAttributeBeanFactory(ObjectFacade objectFacade) {
        this.objectFacade = objectFacade;
    }

    /**
     * Bad text fails here with unchecked NumberFormatException, DateTimeParseException or
     * IllegalArgumentException, whereas Insight's factory declares the checked
     * ValidationInsightException.
     */
    public ObjectAttributeBean createObjectAttributeBeanForObject(ObjectBean object, ObjectTypeAttributeBean attribute, String... values) {
        List<ObjectAttributeValueBean> beans = new ArrayList<>();
        for (String value : values) {
            beans.add(new ObjectAttributeValueBean(convert(attribute.getType(), value)));
        }
        return new ObjectAttributeBean(object.getId(), attribute.getId(), beans);
    }

    /** A reference holds the referenced object's id; text and a status's name stay as given. */
    private Object convert(ObjectTypeAttributeBean.Type type, String value) {
        switch (type) {
            case INTEGER: return Integer.valueOf(value);
            case DOUBLE: return Double.valueOf(value);
            case BOOLEAN: return Boolean.valueOf(value);
            case DATE: return java.sql.Date.valueOf(LocalDate.parse(value));
            case REFERENCED_OBJECT:
                ObjectBean referenced = objectFacade.loadObjectBean(value);
                if (referenced == null) {
                    throw new IllegalArgumentException("No object with key " + value);
                }
                return referenced.getId();
            default: return value;
        }
    }
}
