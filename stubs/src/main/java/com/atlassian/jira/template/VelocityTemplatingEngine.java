// Stand-in for the host's VelocityTemplatingEngine: declared as a component import only.
package com.atlassian.jira.template;

public interface VelocityTemplatingEngine {
}
