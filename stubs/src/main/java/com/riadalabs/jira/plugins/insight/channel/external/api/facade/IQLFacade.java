// Stand-in for the host's IQLFacade.
package com.riadalabs.jira.plugins.insight.channel.external.api.facade;

public interface IQLFacade {
}
