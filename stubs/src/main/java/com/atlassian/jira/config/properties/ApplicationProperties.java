// Stand-in for the host's ApplicationProperties.
package com.atlassian.jira.config.properties;

public interface ApplicationProperties {
}
