// Stand-in for the host's JiraProperties: declared as a component import only.
package com.atlassian.jira.config.properties;

public interface JiraProperties {
}
