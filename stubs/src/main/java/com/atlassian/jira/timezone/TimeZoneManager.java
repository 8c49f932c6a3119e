// Stand-in for the host's TimeZoneManager.
package com.atlassian.jira.timezone;

public interface TimeZoneManager {
}
