// Stand-in for the host's ObjectSchemaFacade: declared as a component import only.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

public interface ObjectSchemaFacade {
}
