// Stand-in for the host's ObjectTypeAttributeFacade: declared as a component import only.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

public interface ObjectTypeAttributeFacade {
}
