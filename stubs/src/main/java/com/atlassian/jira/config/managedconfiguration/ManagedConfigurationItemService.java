// Stand-in for the host's ManagedConfigurationItemService.
package com.atlassian.jira.config.managedconfiguration;

public interface ManagedConfigurationItemService {
}
