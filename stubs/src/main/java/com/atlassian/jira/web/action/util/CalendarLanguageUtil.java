// Stand-in for the host's CalendarLanguageUtil.
package com.atlassian.jira.web.action.util;

public interface CalendarLanguageUtil {
}
