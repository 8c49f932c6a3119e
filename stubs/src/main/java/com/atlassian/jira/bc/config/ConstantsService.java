// Stand-in for the host's ConstantsService: declared as a component import only.
package com.atlassian.jira.bc.config;

public interface ConstantsService {
}
