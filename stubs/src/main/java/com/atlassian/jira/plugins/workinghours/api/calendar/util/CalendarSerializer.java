// Stand-in for the host's CalendarSerializer.
package com.atlassian.jira.plugins.workinghours.api.calendar.util;

public interface CalendarSerializer {
}
