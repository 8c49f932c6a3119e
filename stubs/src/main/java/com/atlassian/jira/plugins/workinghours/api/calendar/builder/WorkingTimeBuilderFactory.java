// Stand-in for the host's WorkingTimeBuilderFactory.
package com.atlassian.jira.plugins.workinghours.api.calendar.builder;

public interface WorkingTimeBuilderFactory {
}
