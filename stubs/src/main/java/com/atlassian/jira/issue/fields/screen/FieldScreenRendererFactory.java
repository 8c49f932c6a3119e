// Stand-in for the host's FieldScreenRendererFactory.
package com.atlassian.jira.issue.fields.screen;

public interface FieldScreenRendererFactory {
}
