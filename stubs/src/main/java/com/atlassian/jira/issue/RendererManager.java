// Stand-in for the host's RendererManager: declared as a component import only.
package com.atlassian.jira.issue;

public interface RendererManager {
}
