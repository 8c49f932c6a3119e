// Stand-in for the host's TimeZoneService.
package com.atlassian.jira.timezone;

public interface TimeZoneService {
}
