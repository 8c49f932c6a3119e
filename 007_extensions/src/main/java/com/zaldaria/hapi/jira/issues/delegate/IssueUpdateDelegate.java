package com.zaldaria.hapi.jira.issues.delegate;

/**
 * What {@code issue.update { ... }} and {@code mutableIssue.set { ... }} change: the custom field values it holds.
 */
public class IssueUpdateDelegate extends AbstractIssuesDelegate {
}
