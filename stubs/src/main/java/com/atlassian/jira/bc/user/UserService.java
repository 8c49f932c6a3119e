// Stand-in for the host's UserService: declared as a component import only.
package com.atlassian.jira.bc.user;

public interface UserService {
}
