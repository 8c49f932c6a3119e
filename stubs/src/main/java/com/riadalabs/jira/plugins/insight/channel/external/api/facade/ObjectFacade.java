// Stand-in for the host's ObjectFacade: declared as a component import only.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

public interface ObjectFacade {
}
