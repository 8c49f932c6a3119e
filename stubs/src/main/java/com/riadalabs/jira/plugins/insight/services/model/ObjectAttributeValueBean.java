// Stand-in for the host's ObjectAttributeValueBean: one typed value (a referenced object or a status by its id).
package com.riadalabs.jira.plugins.insight.services.model;

public class ObjectAttributeValueBean {
    private final Object value;

    public ObjectAttributeValueBean(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
