// Stand-in for the host's ObjectTypeFacade.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

public interface ObjectTypeFacade {
}
