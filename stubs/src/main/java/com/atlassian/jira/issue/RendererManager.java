// Stand-in for the host's RendererManager.
package com.atlassian.jira.issue;

public interface RendererManager {
}
