// Stand-in for the host's ProjectConverter: declared as a component import only.
package com.atlassian.jira.issue.customfields.converters;

public interface ProjectConverter {
}
