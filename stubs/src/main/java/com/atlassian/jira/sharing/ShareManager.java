// Stand-in for the host's ShareManager.
package com.atlassian.jira.sharing;

public interface ShareManager {
}
