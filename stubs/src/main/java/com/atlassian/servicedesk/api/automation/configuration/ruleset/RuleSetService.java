// Stand-in for the host's RuleSetService: declared as a component import only.
package com.atlassian.servicedesk.api.automation.configuration.ruleset;

public interface RuleSetService {
}
