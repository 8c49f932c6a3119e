// Stand-in for the host's UserConverter: declared as a component import only.
package com.atlassian.jira.issue.customfields.converters;

public interface UserConverter {
}
