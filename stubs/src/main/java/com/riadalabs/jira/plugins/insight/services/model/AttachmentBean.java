// Stand-in for the host's AttachmentBean: a file attached to an Assets object.
package com.riadalabs.jira.plugins.insight.services.model;

public class AttachmentBean {
    private final int id;
    private final int objectId;
    private final String filename;

    public AttachmentBean(int id, int objectId, String filename) {
        this.id = id;
        this.objectId = objectId;
        this.filename = filename;
    }

    public int getId() {
        return id;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getFilename() {
        return filename;
    }

    @Override
    public String toString() {
        return filename;
    }
}
