// Stand-in for the host's RuleSetService.
package com.atlassian.servicedesk.api.automation.configuration.ruleset;

public interface RuleSetService {
}
