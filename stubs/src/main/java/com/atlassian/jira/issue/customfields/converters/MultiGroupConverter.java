// Stand-in for the host's MultiGroupConverter.
package com.atlassian.jira.issue.customfields.converters;

public interface MultiGroupConverter {
}
