package com.zaldaria.hapi.jira.index;

/**
 * The closure of {@code issue.reindex { }}: nothing documents any setting, so it holds none.
 */
public class IssueIndexingDelegate {
}
