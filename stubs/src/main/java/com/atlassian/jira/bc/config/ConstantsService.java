// Stand-in for the host's ConstantsService.
package com.atlassian.jira.bc.config;

public interface ConstantsService {
}
