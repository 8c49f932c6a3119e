// Stand-in for the host's TimeZoneManager: declared as a component import only.
package com.atlassian.jira.timezone;

public interface TimeZoneManager {
}
