// Stand-in for the host's VelocityRequestContextFactory: declared as a component import only.
package com.atlassian.jira.util.velocity;

public interface VelocityRequestContextFactory {
}
