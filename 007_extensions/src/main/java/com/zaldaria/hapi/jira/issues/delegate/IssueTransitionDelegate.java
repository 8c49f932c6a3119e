package com.zaldaria.hapi.jira.issues.delegate;

/**
 * What {@code issue.transition(action) { ... }} sets with the transition: the custom field values it holds.
 */
public class IssueTransitionDelegate extends AbstractIssuesDelegate {
}
