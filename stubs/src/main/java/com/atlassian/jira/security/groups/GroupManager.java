// Stand-in for the host's GroupManager: declared as a component import only.
package com.atlassian.jira.security.groups;

public interface GroupManager {
}
