// Stand-in for the host's ConstantsManager.
package com.atlassian.jira.config;

public interface ConstantsManager {
}
