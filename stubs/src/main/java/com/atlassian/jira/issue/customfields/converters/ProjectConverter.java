// Stand-in for the host's ProjectConverter.
package com.atlassian.jira.issue.customfields.converters;

public interface ProjectConverter {
}
