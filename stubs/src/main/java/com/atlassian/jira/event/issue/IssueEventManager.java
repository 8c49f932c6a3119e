// Stand-in for the host's IssueEventManager.
package com.atlassian.jira.event.issue;

public interface IssueEventManager {
}
