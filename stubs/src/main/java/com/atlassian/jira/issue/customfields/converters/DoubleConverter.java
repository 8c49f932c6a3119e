// Stand-in for the host's DoubleConverter.
package com.atlassian.jira.issue.customfields.converters;

public interface DoubleConverter {
}
