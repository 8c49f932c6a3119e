// Stand-in for the host's WorkingTimeBuilderFactory: declared as a component import only.
package com.atlassian.jira.plugins.workinghours.api.calendar.builder;

public interface WorkingTimeBuilderFactory {
}
