// Stand-in for the host's PermissionService.
package com.atlassian.bitbucket.permission;

public interface PermissionService {
}
