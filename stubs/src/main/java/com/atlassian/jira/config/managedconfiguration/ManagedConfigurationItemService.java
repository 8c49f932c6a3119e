// Stand-in for the host's ManagedConfigurationItemService: declared as a component import only.
package com.atlassian.jira.config.managedconfiguration;

public interface ManagedConfigurationItemService {
}
