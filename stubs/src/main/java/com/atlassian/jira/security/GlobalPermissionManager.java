// Stand-in for the host's GlobalPermissionManager: declared as a component import only.
package com.atlassian.jira.security;

public interface GlobalPermissionManager {
}
