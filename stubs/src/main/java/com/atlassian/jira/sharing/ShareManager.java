// Stand-in for the host's ShareManager: declared as a component import only.
package com.atlassian.jira.sharing;

public interface ShareManager {
}
