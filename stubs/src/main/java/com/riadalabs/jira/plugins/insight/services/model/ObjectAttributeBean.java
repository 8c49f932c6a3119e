// Stand-in for the host's ObjectAttributeBean: the values of one attribute of an Assets object.
package com.riadalabs.jira.plugins.insight.services.model;

import java.util.List;

public class ObjectAttributeBean {
    private final int objectId;
    private final int objectTypeAttributeId;
    private final List<ObjectAttributeValueBean> objectAttributeValueBeans;

    public ObjectAttributeBean(int objectId, int objectTypeAttributeId, List<ObjectAttributeValueBean> values) {
        this.objectId = objectId;
        this.objectTypeAttributeId = objectTypeAttributeId;
        this.objectAttributeValueBeans = values;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getObjectTypeAttributeId() {
        return objectTypeAttributeId;
    }

    public List<ObjectAttributeValueBean> getObjectAttributeValueBeans() {
        return objectAttributeValueBeans;
    }
}
