// Stand-in for the host's PermissionAdminService: declared as a component import only.
package com.atlassian.bitbucket.permission;

public interface PermissionAdminService {
}
