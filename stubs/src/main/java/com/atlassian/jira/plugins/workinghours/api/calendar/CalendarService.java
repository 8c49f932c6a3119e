// Stand-in for the host's CalendarService: declared as a component import only.
package com.atlassian.jira.plugins.workinghours.api.calendar;

public interface CalendarService {
}
