// Stand-in for the host's IssueFactory: declared as a component import only.
package com.atlassian.jira.issue;

public interface IssueFactory {
}
