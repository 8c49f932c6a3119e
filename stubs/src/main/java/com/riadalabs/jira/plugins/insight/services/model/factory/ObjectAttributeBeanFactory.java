// Stand-in for the host's ObjectAttributeBeanFactory: turns values given as text into an attribute's typed values.
package com.riadalabs.jira.plugins.insight.services.model.factory;

import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ConfigureFacade;
import com.riadalabs.jira.plugins.insight.channel.external.api.facade.ObjectFacade;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectAttributeValueBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectBean;
import com.riadalabs.jira.plugins.insight.services.model.ObjectTypeAttributeBean;
import com.riadalabs.jira.plugins.insight.services.model.StatusTypeBean;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class ObjectAttributeBeanFactory {
    private final ObjectFacade objectFacade;
    private final ConfigureFacade configureFacade;

    public ObjectAttributeBeanFactory(ObjectFacade objectFacade, ConfigureFacade configureFacade) {
        this.objectFacade = objectFacade;
        this.configureFacade = configureFacade;
    }

    public ObjectAttributeBean createObjectAttributeBeanForObject(ObjectBean object, ObjectTypeAttributeBean attribute, String... values) {
        List<ObjectAttributeValueBean> beans = new ArrayList<>();
        for (String value : values) {
            beans.add(new ObjectAttributeValueBean(convert(attribute.getType(), value)));
        }
        return new ObjectAttributeBean(object.getId(), attribute.getId(), beans);
    }

    private Object convert(ObjectTypeAttributeBean.Type type, String value) {
        switch (type) {
            case INTEGER: return Integer.valueOf(value);
            case DOUBLE: return Double.valueOf(value);
            case BOOLEAN: return Boolean.valueOf(value);
            case DATE: return java.sql.Date.valueOf(LocalDate.parse(value));
            case DATE_TIME: return Timestamp.valueOf(LocalDateTime.parse(value));
            case REFERENCED_OBJECT:
                ObjectBean referenced = objectFacade.loadObjectBean(value);
                if (referenced == null) {
                    throw new IllegalArgumentException("No object with key " + value);
                }
                return referenced.getId();
            case STATUS:
                for (StatusTypeBean status : configureFacade.findAllStatusTypeBeans()) {
                    if (status.getName().equals(value)) {
                        return status.getId();
                    }
                }
                throw new IllegalArgumentException("No status " + value);
            default: return value;
        }
    }
}
