// Stand-in for the host's UserService.
package com.atlassian.bitbucket.user;

public interface UserService {
}
