// Stand-in for the host's ObjectBean: an Assets object with its attribute values.
package com.riadalabs.jira.plugins.insight.services.model;

import java.util.ArrayList;
import java.util.List;

public class ObjectBean {
    private final Integer id;
    private final String objectKey;
    private final String label;
    private final int objectTypeId;
    private List<ObjectAttributeBean> objectAttributeBeans = new ArrayList<>();

    public ObjectBean(Integer id, String objectKey, String label, int objectTypeId) {
        this.id = id;
        this.objectKey = objectKey;
        this.label = label;
        this.objectTypeId = objectTypeId;
    }

    public Integer getId() {
        return id;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getLabel() {
        return label;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public List<ObjectAttributeBean> getObjectAttributeBeans() {
        return objectAttributeBeans;
    }

    public void setObjectAttributeBeans(List<ObjectAttributeBean> objectAttributeBeans) {
        this.objectAttributeBeans = objectAttributeBeans;
    }

    @Override
    public String toString() {
        return objectKey + " " + label;
    }
}
