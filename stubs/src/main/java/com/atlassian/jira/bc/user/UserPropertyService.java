// Stand-in for the host's UserPropertyService: declared as a component import only.
package com.atlassian.jira.bc.user;

public interface UserPropertyService {
}
