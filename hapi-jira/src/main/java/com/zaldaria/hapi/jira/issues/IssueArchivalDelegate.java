package com.zaldaria.hapi.jira.issues;

/**
 * The closure of {@code issue.archive { }} and {@code issue.restore { }}: it holds nothing.
 */
public class IssueArchivalDelegate {
}
