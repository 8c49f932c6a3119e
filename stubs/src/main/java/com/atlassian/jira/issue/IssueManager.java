// Stand-in for the host's IssueManager: declared as a component import only.
package com.atlassian.jira.issue;

public interface IssueManager {
}
