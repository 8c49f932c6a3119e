// Stand-in for the host's HolidayBuilderFactory.
package com.atlassian.jira.plugins.workinghours.api.calendar.builder;

public interface HolidayBuilderFactory {
}
