package com.zaldaria.hapi.jira.index;

/**
 * The closure of {@code issue.reindex { }}: it holds nothing.
 */
public class IssueIndexingDelegate {
}
