// Stand-in for the host's UserService: declared as a component import only.
package com.atlassian.bitbucket.user;

public interface UserService {
}
