// Stand-in for the host's UserPropertyService.
package com.atlassian.jira.bc.user;

public interface UserPropertyService {
}
