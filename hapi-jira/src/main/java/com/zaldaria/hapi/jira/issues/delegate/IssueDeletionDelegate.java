package com.zaldaria.hapi.jira.issues.delegate;

/**
 * The closure of {@code issue.delete { }}: it holds nothing.
 */
public class IssueDeletionDelegate {
}
