// Stand-in for the host's PermissionSchemeManager: declared as a component import only.
package com.atlassian.jira.permission;

public interface PermissionSchemeManager {
}
