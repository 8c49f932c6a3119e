// Stand-in for the host's IssueIndexManager: declared as a component import only.
package com.atlassian.jira.issue.index;

public interface IssueIndexManager {
}
