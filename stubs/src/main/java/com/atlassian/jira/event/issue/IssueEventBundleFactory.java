// Stand-in for the host's IssueEventBundleFactory.
package com.atlassian.jira.event.issue;

public interface IssueEventBundleFactory {
}
