// Stand-in for the host's ObjectTypeAttributeFacade: the attributes that each object type defines.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

import com.riadalabs.jira.plugins.insight.services.model.ObjectTypeAttributeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ObjectTypeAttributeFacade {
    private final List<ObjectTypeAttributeBean> attributes = new ArrayList<>();

    public synchronized ObjectTypeAttributeBean storeObjectTypeAttributeBean(ObjectTypeAttributeBean attribute) {
        attributes.add(attribute);
        return attribute;
    }

    public synchronized List<ObjectTypeAttributeBean> findObjectTypeAttributeBeans(int objectTypeId) {
        return attributes.stream().filter(a -> a.getObjectTypeId() == objectTypeId).collect(Collectors.toList());
    }
}
