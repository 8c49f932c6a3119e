// Stand-in for the host's StatusCategoryManager: declared as a component import only.
package com.atlassian.jira.config;

public interface StatusCategoryManager {
}
