// Stand-in for the host's ApplicationProperties: declared as a component import only.
package com.atlassian.jira.config.properties;

public interface ApplicationProperties {
}
