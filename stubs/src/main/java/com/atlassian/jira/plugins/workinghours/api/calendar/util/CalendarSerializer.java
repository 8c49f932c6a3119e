// Stand-in for the host's CalendarSerializer: declared as a component import only.
package com.atlassian.jira.plugins.workinghours.api.calendar.util;

public interface CalendarSerializer {
}
