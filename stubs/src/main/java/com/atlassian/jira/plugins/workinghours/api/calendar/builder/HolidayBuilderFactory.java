// Stand-in for the host's HolidayBuilderFactory: declared as a component import only.
package com.atlassian.jira.plugins.workinghours.api.calendar.builder;

public interface HolidayBuilderFactory {
}
