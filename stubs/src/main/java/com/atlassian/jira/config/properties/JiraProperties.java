// Stand-in for the host's JiraProperties.
package com.atlassian.jira.config.properties;

public interface JiraProperties {
}
