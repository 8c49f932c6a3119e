// Stand-in for the host's JqlIssueSupport.
package com.atlassian.jira.jql.util;

public interface JqlIssueSupport {
}
