// Stand-in for the host's ConstantsManager: declared as a component import only.
package com.atlassian.jira.config;

public interface ConstantsManager {
}
