// Stand-in for the host's VelocityRequestContextFactory.
package com.atlassian.jira.util.velocity;

public interface VelocityRequestContextFactory {
}
