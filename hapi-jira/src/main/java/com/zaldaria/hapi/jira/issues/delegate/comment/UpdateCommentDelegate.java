/*
 * Collects a comment update closure's body and group restriction; a repeated call replaces the
 * earlier value, and one never called stays null.
 */
package com.zaldaria.hapi.jira.issues.delegate.comment;

/**
 * What {@code comment.update { body "..."; restrictedToGroup "..." }} changes.
 */
public class UpdateCommentDelegate {
    private String body;
    private String restrictedToGroup;

    public void body(String body) {
        this.body = body;
    }

    public void restrictedToGroup(String groupName) {
        this.restrictedToGroup = groupName;
    }

    public String getBody() {
        return body;
    }

    public String getRestrictedToGroup() {
        return restrictedToGroup;
    }
}
