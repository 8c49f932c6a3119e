// Stand-in for the host's PermissionService: declared as a component import only.
package com.atlassian.bitbucket.permission;

public interface PermissionService {
}
