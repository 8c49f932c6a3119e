// Stand-in for the host's AttachmentBean: a file attached to an Assets object.
package com.riadalabs.jira.plugins.insight.services.model;

public class AttachmentBean {
    private final int id;
    private final int objectId;
    private final String filename;
    private final long filesize;

    public AttachmentBean(int id, int objectId, String filename, long filesize) {
        this.id = id;
        this.objectId = objectId;
        this.filename = filename;
        this.filesize = filesize;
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

    public long getFilesize() {
        return filesize;
    }

    @Override
    public String toString() {
        return filename;
    }
}
