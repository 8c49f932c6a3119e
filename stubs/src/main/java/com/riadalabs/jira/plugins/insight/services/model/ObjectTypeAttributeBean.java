// Stand-in for the host's ObjectTypeAttributeBean: an attribute that an object type defines.
package com.riadalabs.jira.plugins.insight.services.model;

public class ObjectTypeAttributeBean {
    /**
     * Insight keeps these in Type plus DefaultType; this stub merges them into one enum.
     */
    public enum Type { TEXT, INTEGER, DOUBLE, BOOLEAN, DATE, REFERENCED_OBJECT, STATUS }

    private final int id;
    private final int objectTypeId;
    private final String name;
    private final Type type;

    public ObjectTypeAttributeBean(int id, int objectTypeId, String name, Type type) {
        this.id = id;
        this.objectTypeId = objectTypeId;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }
}
