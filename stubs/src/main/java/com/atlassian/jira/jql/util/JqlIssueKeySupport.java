// Stand-in for the host's JqlIssueKeySupport.
package com.atlassian.jira.jql.util;

public interface JqlIssueKeySupport {
}
