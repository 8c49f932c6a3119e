// Stand-in for the host's UserConverter.
package com.atlassian.jira.issue.customfields.converters;

public interface UserConverter {
}
