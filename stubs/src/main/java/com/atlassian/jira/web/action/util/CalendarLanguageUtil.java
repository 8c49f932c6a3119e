// Stand-in for the host's CalendarLanguageUtil: declared as a component import only.
package com.atlassian.jira.web.action.util;

public interface CalendarLanguageUtil {
}
