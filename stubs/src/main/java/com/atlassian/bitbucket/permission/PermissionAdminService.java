// Stand-in for the host's PermissionAdminService.
package com.atlassian.bitbucket.permission;

public interface PermissionAdminService {
}
