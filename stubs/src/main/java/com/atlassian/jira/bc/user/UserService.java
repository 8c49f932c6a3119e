// Stand-in for the host's UserService.
package com.atlassian.jira.bc.user;

public interface UserService {
}
