// Stand-in for the host's StringConverter: declared as a component import only.
package com.atlassian.jira.issue.customfields.converters;

public interface StringConverter {
}
