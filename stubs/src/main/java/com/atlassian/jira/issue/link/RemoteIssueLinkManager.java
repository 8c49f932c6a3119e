// Stand-in for the host's RemoteIssueLinkManager: declared as a component import only.
package com.atlassian.jira.issue.link;

public interface RemoteIssueLinkManager {
}
