// Stand-in for the host's MultiGroupConverter: declared as a component import only.
package com.atlassian.jira.issue.customfields.converters;

public interface MultiGroupConverter {
}
