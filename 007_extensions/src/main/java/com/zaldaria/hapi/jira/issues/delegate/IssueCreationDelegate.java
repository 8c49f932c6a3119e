package com.zaldaria.hapi.jira.issues.delegate;

/**
 * What {@code issue.createSubTask(type) { ... }} sets on the new issue: the custom field values it holds.
 */
public class IssueCreationDelegate extends AbstractIssuesDelegate {
}
