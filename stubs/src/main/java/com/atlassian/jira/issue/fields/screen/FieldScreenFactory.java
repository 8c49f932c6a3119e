// Stand-in for the host's FieldScreenFactory.
package com.atlassian.jira.issue.fields.screen;

public interface FieldScreenFactory {
}
