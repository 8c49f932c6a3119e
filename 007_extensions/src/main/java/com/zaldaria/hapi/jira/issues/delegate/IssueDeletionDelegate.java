package com.zaldaria.hapi.jira.issues.delegate;

/**
 * The closure of {@code issue.delete { }}: nothing documents any setting, so it holds none.
 */
public class IssueDeletionDelegate {
}
