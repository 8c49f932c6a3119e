// Stand-in for the host's ObjectSchemaFacade.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

public interface ObjectSchemaFacade {
}
