// Stand-in for the host's ManagedPermissionSchemeHelper.
package com.atlassian.jira.permission.management;

public interface ManagedPermissionSchemeHelper {
}
