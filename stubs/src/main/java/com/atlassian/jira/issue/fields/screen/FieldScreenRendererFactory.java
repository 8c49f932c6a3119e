// Stand-in for the host's FieldScreenRendererFactory: declared as a component import only.
package com.atlassian.jira.issue.fields.screen;

public interface FieldScreenRendererFactory {
}
