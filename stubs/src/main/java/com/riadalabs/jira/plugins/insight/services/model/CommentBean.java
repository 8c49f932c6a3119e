// Stand-in for the host's CommentBean: a comment on an Assets object.
package com.riadalabs.jira.plugins.insight.services.model;

public class CommentBean {
    private Integer id;
    private int objectId;
    private String comment;
    private int role;
    private String author;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String toString() {
        return author + ": " + comment;
    }
}
