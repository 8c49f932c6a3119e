// Stand-in for the host's PermissionManager: declared as a component import only.
package com.atlassian.jira.security;

public interface PermissionManager {
}
