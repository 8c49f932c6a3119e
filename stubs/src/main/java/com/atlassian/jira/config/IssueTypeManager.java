// Stand-in for the host's IssueTypeManager.
package com.atlassian.jira.config;

public interface IssueTypeManager {
}
