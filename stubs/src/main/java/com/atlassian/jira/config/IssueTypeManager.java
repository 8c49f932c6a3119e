// Stand-in for the host's IssueTypeManager: declared as a component import only.
package com.atlassian.jira.config;

public interface IssueTypeManager {
}
