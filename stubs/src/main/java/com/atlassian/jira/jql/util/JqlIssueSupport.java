// Stand-in for the host's JqlIssueSupport: declared as a component import only.
package com.atlassian.jira.jql.util;

public interface JqlIssueSupport {
}
