// Stand-in for the host's CalendarService.
package com.atlassian.jira.plugins.workinghours.api.calendar;

public interface CalendarService {
}
