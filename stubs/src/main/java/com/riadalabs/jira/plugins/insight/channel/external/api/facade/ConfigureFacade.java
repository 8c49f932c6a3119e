// Stand-in for the host's ConfigureFacade.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

public interface ConfigureFacade {
}
