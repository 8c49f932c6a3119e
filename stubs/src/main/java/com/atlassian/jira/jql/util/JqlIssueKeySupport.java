// Stand-in for the host's JqlIssueKeySupport: declared as a component import only.
package com.atlassian.jira.jql.util;

public interface JqlIssueKeySupport {
}
