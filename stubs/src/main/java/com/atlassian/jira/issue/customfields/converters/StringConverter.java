// Stand-in for the host's StringConverter.
package com.atlassian.jira.issue.customfields.converters;

public interface StringConverter {
}
