// Stand-in for the host's RemoteIssueLinkManager.
package com.atlassian.jira.issue.link;

public interface RemoteIssueLinkManager {
}
