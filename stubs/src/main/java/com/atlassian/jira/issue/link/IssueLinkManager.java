// Stand-in for the host's IssueLinkManager: declared as a component import only.
package com.atlassian.jira.issue.link;

public interface IssueLinkManager {
}
