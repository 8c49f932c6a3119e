// Stand-in for the host's IssueEventBundleFactory: declared as a component import only.
package com.atlassian.jira.event.issue;

public interface IssueEventBundleFactory {
}
