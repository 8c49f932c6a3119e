package com.zaldaria.hapi.jira.issues.delegate.comment;

/**
 * The closure of {@code issue.addComment(body) { }}: it holds nothing.
 */
public class StandaloneCreateCommentDelegate {
}
