// Stand-in for the host's UserAdminService.
package com.atlassian.bitbucket.user;

public interface UserAdminService {
}
