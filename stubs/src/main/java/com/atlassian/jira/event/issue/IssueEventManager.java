// Stand-in for the host's IssueEventManager: declared as a component import only.
package com.atlassian.jira.event.issue;

public interface IssueEventManager {
}
