// Stand-in for the host's StatusCategoryManager.
package com.atlassian.jira.config;

public interface StatusCategoryManager {
}
