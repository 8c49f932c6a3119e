// Stand-in for the host's UserAdminService: declared as a component import only.
package com.atlassian.bitbucket.user;

public interface UserAdminService {
}
