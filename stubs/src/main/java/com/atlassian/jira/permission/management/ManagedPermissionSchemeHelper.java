// Stand-in for the host's ManagedPermissionSchemeHelper: declared as a component import only.
package com.atlassian.jira.permission.management;

public interface ManagedPermissionSchemeHelper {
}
