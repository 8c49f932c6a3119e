// Stand-in for the host's CalendarBuilderFactory.
package com.atlassian.jira.plugins.workinghours.api.calendar.builder;

public interface CalendarBuilderFactory {
}
