package com.zaldaria.hapi.jira.issues;

/**
 * The closure of {@code issue.archive { }} and {@code issue.restore { }}: nothing documents any setting, so it holds none.
 */
public class IssueArchivalDelegate {
}
