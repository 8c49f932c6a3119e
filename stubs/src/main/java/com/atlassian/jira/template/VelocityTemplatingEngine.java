// Stand-in for the host's VelocityTemplatingEngine.
package com.atlassian.jira.template;

public interface VelocityTemplatingEngine {
}
