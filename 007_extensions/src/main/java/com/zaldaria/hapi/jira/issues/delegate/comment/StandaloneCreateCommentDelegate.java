package com.zaldaria.hapi.jira.issues.delegate.comment;

/**
 * The closure of {@code issue.addComment(body) { }}: nothing documents any setting, so it holds none.
 */
public class StandaloneCreateCommentDelegate {
}
